/*
 * Holds typed references to the close, confirm, title, subtitle and topImage views of the
 * geo_permission_request_screen layout, which has a ConstraintLayout root. inflate builds the view
 * tree and hands its root to bind. bind checks the five children in a fixed order and builds the
 * instance only when all are present; otherwise it throws, naming the first absent id. Fields are
 * final and set once in the private constructor, so the handles stay tied to the root they were
 * found under.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ua.raldara.shopapp.R;

public final class GeoPermissionRequestScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topImage;

  private GeoPermissionRequestScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull MaterialButton confirm, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.subtitle = subtitle;
    this.title = title;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeoPermissionRequestScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToParent false, so the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeoPermissionRequestScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding the root by hand means the value passed to bind is always
    // the layout's own ConstraintLayout, whatever attachToParent is.
    View root = inflater.inflate(R.layout.geo_permission_request_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeoPermissionRequestScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id that failed; for example, if confirm is absent, id is R.id.confirm and
    // subtitle, title and topImage are never searched.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      return new GeoPermissionRequestScreenBinding((ConstraintLayout) rootView, close, confirm,
          subtitle, title, topImage);
    }
    // getResourceName gives the full name in package:id/entry form, so the message identifies
    // exactly which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
