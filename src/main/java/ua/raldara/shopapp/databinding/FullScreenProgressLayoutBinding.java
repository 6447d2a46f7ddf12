/*
 * Wraps the FrameLayout root of full_screen_progress_layout. It has no child lookups, so bind
 * cannot fail on a missing id; FiltersScreenLayoutBinding also uses it to wrap its progress view.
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

public final class FullScreenProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, as bind shows.
   */
  @NonNull
  public final FrameLayout progressLayout;

  private FullScreenProgressLayoutBinding(@NonNull FrameLayout rootView,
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
  public static FullScreenProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.full_screen_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenProgressLayoutBinding bind(@NonNull View rootView) {
    // The explicit null check turns a null argument into an NPE named rootView before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the progress layout; a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout progressLayout = (FrameLayout) rootView;

    return new FullScreenProgressLayoutBinding((FrameLayout) rootView, progressLayout);
  }
}
