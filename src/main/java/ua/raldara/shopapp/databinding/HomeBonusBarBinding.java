/*
 * Wraps the home_bonus_bar layout under a FrameLayout root, exposing nine children: the barcode
 * and logo images, the bonusesBar ConstraintLayout, the bonusesContainer and pointsContainer
 * LinearLayouts, and the bonuses, bonusesLabel, points and pointsLabel TextViews. inflate creates
 * the tree and passes its root to bind, which locates all nine before building the object, so
 * every public field is non-null for the life of the instance. Each child is looked up by id
 * anywhere below the root, so this code does not depend on how those views nest inside one
 * another.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class HomeBonusBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView barcode;

  @NonNull
  public final TextView bonuses;

  @NonNull
  public final ConstraintLayout bonusesBar;

  @NonNull
  public final LinearLayout bonusesContainer;

  @NonNull
  public final TextView bonusesLabel;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView points;

  @NonNull
  public final LinearLayout pointsContainer;

  @NonNull
  public final TextView pointsLabel;

  /**
   * Takes the root plus nine children in the same order bind finds them. Adding a view to the
   * binding means adding a parameter, a field and a lookup step together.
   */
  private HomeBonusBarBinding(@NonNull FrameLayout rootView, @NonNull ImageView barcode,
      @NonNull TextView bonuses, @NonNull ConstraintLayout bonusesBar,
      @NonNull LinearLayout bonusesContainer, @NonNull TextView bonusesLabel,
      @NonNull ImageView logo, @NonNull TextView points,
      @NonNull LinearLayout pointsContainer, @NonNull TextView pointsLabel) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.bonuses = bonuses;
    this.bonusesBar = bonusesBar;
    this.bonusesContainer = bonusesContainer;
    this.bonusesLabel = bonusesLabel;
    this.logo = logo;
    this.points = points;
    this.pointsContainer = pointsContainer;
    this.pointsLabel = pointsLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBonusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBonusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, nothing is attached yet; the parent only shapes layout params, and addView below
    // does the attaching when asked.
    View root = inflater.inflate(R.layout.home_bonus_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBonusBarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Nine sequential checks share the single id variable, and a miss breaks out with id left at
    // the failed lookup. For example, a layout lacking pointsContainer reaches the throw with id
    // equal to R.id.pointsContainer, after barcode through points have already been found.
    missingId: {
      id = R.id.barcode;
      ImageView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.bonuses;
      TextView bonuses = ViewBindings.findChildViewById(rootView, id);
      if (bonuses == null) {
        break missingId;
      }

      id = R.id.bonusesBar;
      ConstraintLayout bonusesBar = ViewBindings.findChildViewById(rootView, id);
      if (bonusesBar == null) {
        break missingId;
      }

      id = R.id.bonusesContainer;
      LinearLayout bonusesContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusesContainer == null) {
        break missingId;
      }

      id = R.id.bonusesLabel;
      TextView bonusesLabel = ViewBindings.findChildViewById(rootView, id);
      if (bonusesLabel == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.pointsContainer;
      LinearLayout pointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsContainer == null) {
        break missingId;
      }

      id = R.id.pointsLabel;
      TextView pointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointsLabel == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; if the layout's root were another type, this line would
      // throw ClassCastException even with all nine children present.
      return new HomeBonusBarBinding((FrameLayout) rootView, barcode, bonuses, bonusesBar,
          bonusesContainer, bonusesLabel, logo, points, pointsContainer, pointsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
