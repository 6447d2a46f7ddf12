/*
 * Inflates full_screen_authorization_request and holds its FrameLayout root plus two TextViews,
 * authorize and cancel. bind finds both by id and builds the instance only when both exist;
 * otherwise it throws with the missing id's resource name.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class FullScreenAuthorizationRequestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView authorize;

  @NonNull
  public final TextView cancel;

  private FullScreenAuthorizationRequestBinding(@NonNull FrameLayout rootView,
      @NonNull TextView authorize, @NonNull TextView cancel) {
    this.rootView = rootView;
    this.authorize = authorize;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenAuthorizationRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root that the caller must add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenAuthorizationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root comes back for bind. When attachToParent is true
    // the root is added by hand next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.full_screen_authorization_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenAuthorizationRequestBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // authorize is checked before cancel, so a tree missing both reports authorize.
    missingId: {
      id = R.id.authorize;
      TextView authorize = ViewBindings.findChildViewById(rootView, id);
      if (authorize == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FullScreenAuthorizationRequestBinding((FrameLayout) rootView, authorize, cancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
