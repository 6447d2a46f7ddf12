/*
 * Binds a dialog layout whose RelativeLayout root holds one FragmentContainerView, the only child
 * bind requires.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class RegistrationSuccessfulDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView registrationFragment;

  private RegistrationSuccessfulDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView registrationFragment) {
    this.rootView = rootView;
    this.registrationFragment = registrationFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationSuccessfulDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationSuccessfulDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; the short overload passes null, so the root is
    // built without a parent's params, and attaching happens only through addView below.
    View root = inflater.inflate(R.layout.registration_successful_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationSuccessfulDialogLayoutBinding bind(@NonNull View rootView) {
    // A single required child, so a missing container throws right away with its resource name
    // instead of going through a labeled block.
    int id = R.id.registrationFragment;
    FragmentContainerView registrationFragment = ViewBindings.findChildViewById(rootView, id);
    if (registrationFragment == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast requires the layout's root to be a RelativeLayout; a different root class throws
    // ClassCastException even when the container was found.
    return new RegistrationSuccessfulDialogLayoutBinding((RelativeLayout) rootView,
        registrationFragment);
  }
}
