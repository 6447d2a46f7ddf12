/*
 * Binds the map activity layout, whose root is a single FragmentContainerView. bind does no child
 * lookups: it rejects a null root, casts it, and exposes the same object as both the root and
 * navigationHost.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import ua.raldara.shopapp.R;

public final class ShopsMapActivityBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Is the root view itself, not a child found by id.
   */
  @NonNull
  public final FragmentContainerView navigationHost;

  private ShopsMapActivityBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navigationHost) {
    this.rootView = rootView;
    this.navigationHost = navigationHost;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopsMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopsMapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shops_map_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopsMapActivityBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is rootView, before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not a FragmentContainerView.
    FragmentContainerView navigationHost = (FragmentContainerView) rootView;

    return new ShopsMapActivityBinding((FragmentContainerView) rootView, navigationHost);
  }
}
