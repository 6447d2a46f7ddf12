/*
 * Binds a layout whose FrameLayout root holds one FragmentContainerView, exposed as
 * registrationNavigationHost. inflate passes the inflated root to bind, which looks up that single
 * id and either builds the holder or throws with the id's resource name.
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

public final class CitySelectActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView registrationNavigationHost;

  private CitySelectActivityLayoutBinding(@NonNull FrameLayout rootView,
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
  public static CitySelectActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitySelectActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the root is returned and gets LayoutParams from any given
    // parent; the addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.city_select_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitySelectActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one id checked, a failure here always names registrationNavigationHost.
      id = R.id.registrationNavigationHost;
      FragmentContainerView registrationNavigationHost = ViewBindings.findChildViewById(rootView, id);
      if (registrationNavigationHost == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new CitySelectActivityLayoutBinding((FrameLayout) rootView, registrationNavigationHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
