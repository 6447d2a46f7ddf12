/*
 * Binds the product skeleton wrapper layout, a FrameLayout root holding a horizontal skeleton and
 * a vertical RelativeLayout, to typed fields. The horizontal part is exposed as its own nested
 * binding rather than as a bare view, so bind hands that subtree to the nested class's bind.
 * Inflation also ends in bind, which throws if either child is missing.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class SkeletonProductWrapperLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SkeletonProductHorizontalLayoutBinding horizontalLayout;

  @NonNull
  public final RelativeLayout verticalLayout;

  private SkeletonProductWrapperLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SkeletonProductHorizontalLayoutBinding horizontalLayout,
      @NonNull RelativeLayout verticalLayout) {
    this.rootView = rootView;
    this.horizontalLayout = horizontalLayout;
    this.verticalLayout = verticalLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonProductWrapperLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonProductWrapperLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout root rather than parent. Attaching is
    // done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.skeleton_product_wrapper_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonProductWrapperLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.horizontalLayout;
      View horizontalLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLayout == null) {
        break missingId;
      }
      // The nested bind runs before verticalLayout is looked up, so anything it throws surfaces
      // first, even if verticalLayout is also absent.
      SkeletonProductHorizontalLayoutBinding binding_horizontalLayout = SkeletonProductHorizontalLayoutBinding.bind(horizontalLayout);

      id = R.id.verticalLayout;
      RelativeLayout verticalLayout = ViewBindings.findChildViewById(rootView, id);
      if (verticalLayout == null) {
        break missingId;
      }

      return new SkeletonProductWrapperLayoutBinding((FrameLayout) rootView,
          binding_horizontalLayout, verticalLayout);
    }
    // Reached only through break. It names the failed lookup, for example
    // ua.raldara.shopapp:id/verticalLayout when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
