/*
 * Binds the map_activity_layout resource, whose FrameLayout root holds one FragmentContainerView
 * kept in the registrationNavigationHost field; inflate creates the views and bind resolves that
 * single child by id.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class MapActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView registrationNavigationHost;

  private MapActivityLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView registrationNavigationHost) {
    this.rootView = rootView;
    this.registrationNavigationHost = registrationNavigationHost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the returned root has no parent, and no
    // layout params from one, until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapActivityLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // With a single lookup, id can only be R.id.registrationNavigationHost when the block is left,
    // so a failure always names that view.
    missingId: {
      id = R.id.registrationNavigationHost;
      FragmentContainerView registrationNavigationHost = ViewBindings.findChildViewById(rootView, id);
      if (registrationNavigationHost == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a FrameLayout.
      return new MapActivityLayoutBinding((FrameLayout) rootView, registrationNavigationHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
