/*
 * Binds the landing screen layout: inflate builds R.layout.landing_screen, and bind locates a
 * background image, a toolbar, a divider, a scroll view and a linear container beneath a
 * ConstraintLayout root. Lookups stop at the first absent ID, which is then reported by resource
 * name in a NullPointerException; until bind succeeds no instance exists.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.divider.MaterialDivider;

import ua.raldara.shopapp.R;

/**
 * Fields are final and set once in the constructor, so they keep pointing at the views of the tree
 * that was bound even if that tree is later detached.
 */
public final class LandingScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final LinearLayout componentsContainer;

  @NonNull
  public final NestedScrollView componentsScroll;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private LandingScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull LinearLayout componentsContainer,
      @NonNull NestedScrollView componentsScroll, @NonNull MaterialDivider divider,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.componentsContainer = componentsContainer;
    this.componentsScroll = componentsScroll;
    this.divider = divider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so root is the layout's own root; attachment happens on the next
    // lines, and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.landing_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingScreenBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its ID below.
    int id;
    // Order is backgroundImage, componentsContainer, componentsScroll, divider, toolbar; with both
    // divider and toolbar missing, only divider is reported, because the first failure ends the
    // search.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.componentsContainer;
      LinearLayout componentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (componentsContainer == null) {
        break missingId;
      }

      id = R.id.componentsScroll;
      NestedScrollView componentsScroll = ViewBindings.findChildViewById(rootView, id);
      if (componentsScroll == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All five views were found; the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new LandingScreenBinding((ConstraintLayout) rootView, backgroundImage,
          componentsContainer, componentsScroll, divider, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
