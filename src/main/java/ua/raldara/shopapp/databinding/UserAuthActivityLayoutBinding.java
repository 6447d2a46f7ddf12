/*
 * Binds the user authentication activity layout, a FrameLayout root holding one
 * FragmentContainerView, to a typed field. Both inflate paths end in bind, which throws if that
 * single container is absent.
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

public final class UserAuthActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView registrationNavigationHost;

  private UserAuthActivityLayoutBinding(@NonNull FrameLayout rootView,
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
  public static UserAuthActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAuthActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the FrameLayout root itself. parent is dereferenced only
    // when attachToParent is true, so it must be non-null then.
    View root = inflater.inflate(R.layout.user_auth_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAuthActivityLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // With a single lookup, the only id that can be reported is registrationNavigationHost's.
    missingId: {
      id = R.id.registrationNavigationHost;
      // A view with this id that is not a FragmentContainerView throws ClassCastException at this
      // assignment.
      FragmentContainerView registrationNavigationHost = ViewBindings.findChildViewById(rootView, id);
      if (registrationNavigationHost == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new UserAuthActivityLayoutBinding((FrameLayout) rootView, registrationNavigationHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
