/*
 * Binds one promo list row, a ConstraintLayout with a title, a term, an end-duration text, an
 * image inside a MaterialCardView, a chip group and an arrow icon. inflate builds the tree and
 * passes its root to bind. bind looks up all seven children by id in a fixed order and builds the
 * object only when every lookup succeeds. The first missing view ends binding with an exception
 * naming its resource id.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

import ua.raldara.shopapp.R;

public final class PromoListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView endDuration;

  @NonNull
  public final ImageView image;

  /**
   * The image and its wrapper are each found by their own id from the row's root, so both ids must
   * be present in the layout.
   */
  @NonNull
  public final MaterialCardView imageWrapper;

  @NonNull
  public final ChipGroup tagsGroup;

  @NonNull
  public final TextView term;

  @NonNull
  public final TextView title;

  private PromoListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView endDuration, @NonNull ImageView image,
      @NonNull MaterialCardView imageWrapper, @NonNull ChipGroup tagsGroup, @NonNull TextView term,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.endDuration = endDuration;
    this.image = image;
    this.imageWrapper = imageWrapper;
    this.tagsGroup = tagsGroup;
    this.term = term;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row gets no parent LayoutParams until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so its LayoutParams type is used, while
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.promo_list_item, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is arrow, endDuration, image, imageWrapper, tagsGroup, term, title; for example,
    // with image and term both absent, the message names image.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.endDuration;
      TextView endDuration = ViewBindings.findChildViewById(rootView, id);
      if (endDuration == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageWrapper;
      MaterialCardView imageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageWrapper == null) {
        break missingId;
      }

      id = R.id.tagsGroup;
      ChipGroup tagsGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagsGroup == null) {
        break missingId;
      }

      id = R.id.term;
      TextView term = ViewBindings.findChildViewById(rootView, id);
      if (term == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new PromoListItemBinding((ConstraintLayout) rootView, arrow, endDuration, image,
          imageWrapper, tagsGroup, term, title);
    }
    // Converts the id left by the failed step into its package:type/entry name, so the message
    // points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
