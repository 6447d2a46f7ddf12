/*
 * Binds the check_gps_dialog_layout, whose LinearLayout root holds two TextViews used as the
 * dialog's not-now and open-settings actions. inflate creates the views and passes the root to
 * bind. bind looks up both children and throws with the resource name of whichever is missing
 * first.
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

public final class CheckGpsDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notNowBtn;

  @NonNull
  public final TextView openSettingsBtn;

  private CheckGpsDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView notNowBtn,
      @NonNull TextView openSettingsBtn) {
    this.rootView = rootView;
    this.notNowBtn = notNowBtn;
    this.openSettingsBtn = openSettingsBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckGpsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckGpsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the view is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.check_gps_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckGpsDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups set id first, so a break carries the id of the view that was not found.
    missingId: {
      id = R.id.notNowBtn;
      TextView notNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (notNowBtn == null) {
        break missingId;
      }

      id = R.id.openSettingsBtn;
      TextView openSettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (openSettingsBtn == null) {
        break missingId;
      }

      // Casting the root means a layout whose top view is not a LinearLayout fails with
      // ClassCastException here.
      return new CheckGpsDialogLayoutBinding((LinearLayout) rootView, notNowBtn, openSettingsBtn);
    }
    // Reached only through a break, with id naming the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
