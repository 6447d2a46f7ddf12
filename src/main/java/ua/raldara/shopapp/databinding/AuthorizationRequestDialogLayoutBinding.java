/*
 * Binds the dialog's root LinearLayout and its two TextView buttons to typed fields. The inflate
 * overloads create the view tree and pass it to bind. bind checks authorizationBtn and then
 * skipBtn, throwing on the first one it cannot find, so a returned binding always has both
 * buttons.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

/**
 * Holds the two buttons of the authorization request bottom dialog
 * (authorization_request_dialog_layout).
 */
public final class AuthorizationRequestDialogLayoutBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorizationBtn;

  @NonNull
  public final TextView skipBtn;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private AuthorizationRequestDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView authorizationBtn, @NonNull TextView skipBtn) {
    this.rootView = rootView;
    this.authorizationBtn = authorizationBtn;
    this.skipBtn = skipBtn;
  }

  /**
   * Returns LinearLayout instead of View so no cast is needed.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorizationRequestDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout params from the XML root are lost and the caller must attach the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorizationRequestDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides layout params; adding happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.authorization_request_dialog_layout, parent, false);
    // Adding here rather than inflating attached makes root the dialog layout itself, which bind
    // expects; attached inflation returns the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorizationRequestDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.authorizationBtn;
      // Cast to TextView on assignment, so a view of another type with this id throws
      // ClassCastException.
      TextView authorizationBtn = ViewBindings.findChildViewById(rootView, id);
      if (authorizationBtn == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound view is not a LinearLayout.
      return new AuthorizationRequestDialogLayoutBinding((LinearLayout) rootView, authorizationBtn,
          skipBtn);
    }
    // When skipBtn alone is missing, id is R.id.skipBtn here and the message ends in id/skipBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
