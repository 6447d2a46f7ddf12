/*
 * Binds the other menu dialog layout, rooted in a LinearLayout, to three TextView fields. Callers
 * either use an inflate overload, which passes the new root to bind, or call bind on an existing
 * view. bind resolves three child ids in a fixed order and throws a NullPointerException naming
 * the first absent one, so a returned instance never holds null.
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

public final class OtherMenuDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final TextView editProfile;

  @NonNull
  public final TextView logout;

  /**
   * The constructor is private, so the only way an instance is made is through bind, after all
   * three lookups succeed.
   */
  private OtherMenuDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteAccount,
      @NonNull TextView editProfile, @NonNull TextView logout) {
    this.rootView = rootView;
    this.deleteAccount = deleteAccount;
    this.editProfile = editProfile;
    this.logout = logout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the menu root; parent, if given, only
    // provides LayoutParams.
    View root = inflater.inflate(R.layout.other_menu_dialog, parent, false);
    // A true flag needs a non-null parent, because the add happens here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherMenuDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deleteAccount;
      // Only descendants of rootView are searched, and null comes back when no child has the id.
      TextView deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.editProfile;
      TextView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      return new OtherMenuDialogBinding((LinearLayout) rootView, deleteAccount, editProfile,
          logout);
    }
    // id holds the failed lookup. For example, if editProfile and logout are both absent, the
    // message names editProfile, the earlier check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
