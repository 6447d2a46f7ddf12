/*
 * Binds the skeleton_product_horizontal_layout tree, a ShimmerFrameLayout root with six required
 * placeholder children, item1 to item6. The root is exposed twice, through getRoot and the public
 * horizontalLayout field, and both hold the same object. inflate creates the tree and passes it to
 * bind, which either returns a complete binding or throws naming the first child it could not
 * find.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ua.raldara.shopapp.R;

public final class SkeletonProductHorizontalLayoutBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Same instance as rootView, assigned from the cast root in bind, so either reference reaches
   * the shimmer container.
   */
  @NonNull
  public final ShimmerFrameLayout horizontalLayout;

  @NonNull
  public final View item1;

  @NonNull
  public final View item2;

  @NonNull
  public final View item3;

  @NonNull
  public final View item4;

  @NonNull
  public final View item5;

  @NonNull
  public final View item6;

  private SkeletonProductHorizontalLayoutBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout horizontalLayout, @NonNull View item1, @NonNull View item2,
      @NonNull View item3, @NonNull View item4, @NonNull View item5, @NonNull View item6) {
    this.rootView = rootView;
    this.horizontalLayout = horizontalLayout;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonProductHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonProductHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skeleton_product_horizontal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonProductHorizontalLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The cast is done before any lookup. A root that is not a ShimmerFrameLayout therefore throws
    // ClassCastException even when every child is present, unlike bindings that cast only at
    // construction.
    missingId: {
      // The root view itself is the horizontal layout
      ShimmerFrameLayout horizontalLayout = (ShimmerFrameLayout) rootView;

      // Children are looked up in order item1 to item6; a break leaves id at the ID that failed.
      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      View item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item5;
      View item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.item6;
      View item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }

      return new SkeletonProductHorizontalLayoutBinding((ShimmerFrameLayout) rootView,
          horizontalLayout, item1, item2, item3, item4, item5, item6);
    }
    // Reached only by a break. For example, if item5 is missing, id is R.id.item5 and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
