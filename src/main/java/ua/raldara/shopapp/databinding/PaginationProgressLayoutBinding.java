/*
 * Binds the pagination progress layout, exposing its root FrameLayout as progressLayout. The
 * inflate overloads create the layout and hand its root to bind, which only casts and wraps it.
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

public final class PaginationProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same view as rootView; no child lookup fills it.
   */
  @NonNull
  public final FrameLayout progressLayout;

  private PaginationProgressLayoutBinding(@NonNull FrameLayout rootView,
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
  public static PaginationProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaginationProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the returned view is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.pagination_progress_layout, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaginationProgressLayoutBinding bind(@NonNull View rootView) {
    // This explicit null guard fails fast, because casting null alone would not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout progressLayout = (FrameLayout) rootView;

    return new PaginationProgressLayoutBinding((FrameLayout) rootView, progressLayout);
  }
}
