/*
 * Binds the horizontal pagination progress layout, whose root is also its only exposed view. Both
 * inflate overloads create the layout and pass its root to bind, which does no child lookups.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.raldara.shopapp.R;

public final class PaginationHorizontalProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because the layout root doubles as the progress layout.
   */
  @NonNull
  public final FrameLayout progressLayout;

  private PaginationHorizontalProgressLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout progressLayout) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaginationHorizontalProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaginationHorizontalProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so the returned view is the layout's own root; attaching happens
    // below on request.
    View root = inflater.inflate(R.layout.pagination_horizontal_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaginationHorizontalProgressLayoutBinding bind(@NonNull View rootView) {
    // No lookup dereferences rootView, so without this check a null root would pass the casts and
    // produce a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    FrameLayout progressLayout = (FrameLayout) rootView;

    return new PaginationHorizontalProgressLayoutBinding((FrameLayout) rootView, progressLayout);
  }
}
