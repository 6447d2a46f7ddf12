/*
 * Wraps the layout for the profile editing activity: a FrameLayout root holding one
 * FragmentContainerView, editProfileNavigationHost. inflate builds the tree and optionally adds it
 * to a parent. bind then looks up that single container and throws a NullPointerException naming
 * its id if it is absent.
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

public final class EditUserProfileActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView editProfileNavigationHost;

  private EditUserProfileActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView editProfileNavigationHost) {
    this.rootView = rootView;
    this.editProfileNavigationHost = editProfileNavigationHost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditUserProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditUserProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToParent true requires a non-null parent,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.edit_user_profile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditUserProfileActivityBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup runs, so a break here always means the navigation host container was not
    // found below the root.
    missingId: {
      id = R.id.editProfileNavigationHost;
      FragmentContainerView editProfileNavigationHost = ViewBindings.findChildViewById(rootView, id);
      if (editProfileNavigationHost == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new EditUserProfileActivityBinding((FrameLayout) rootView,
          editProfileNavigationHost);
    }
    // This is reached only through the break above, so id is R.id.editProfileNavigationHost and
    // the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
