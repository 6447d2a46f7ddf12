/*
 * Binds a layout whose root is a FragmentContainerView and exposes that same view twice, through
 * getRoot and through container. No child lookup runs, so bind fails only on a null root or a root
 * of another type.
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

public final class FavoritesActivityBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView container;

  private FavoritesActivityBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; addView attaches the root when attachToParent is true,
    // and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.favorites_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesActivityBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time; this guard rejects null before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root itself, not a child, so container == getRoot() for every instance.
    FragmentContainerView container = (FragmentContainerView) rootView;

    return new FavoritesActivityBinding((FragmentContainerView) rootView, container);
  }
}
