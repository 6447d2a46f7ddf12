/*
 * Binds the skeleton banner layout, whose root is a ShimmerFrameLayout with no named children. The
 * binding therefore holds only the root, and bind just checks it for null and casts it.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import ua.raldara.shopapp.R;

public final class SkeletonBannerLayoutBinding implements ViewBinding {
  /**
   * The only field, because the layout exposes no child views by id.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  private SkeletonBannerLayoutBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skeleton_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Callers reach the shimmer view through getRoot on the returned binding.
    return bind(root);
  }

  @NonNull
  public static SkeletonBannerLayoutBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException whose message is rootView; otherwise the cast
    // below throws ClassCastException if the root is not a ShimmerFrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SkeletonBannerLayoutBinding((ShimmerFrameLayout) rootView);
  }
}
