/*
 * Binds the geo_permission_result_screen layout: two MaterialButtons (selectShop and skipSetup), a
 * title, a subtitle and a top image, all under a ConstraintLayout root. Instances come only from
 * inflate or bind, since the constructor is private. inflate produces the tree and bind resolves
 * and validates the children, so a caller that already holds the inflated root can call bind
 * directly.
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

public final class GeoPermissionResultScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton selectShop;

  @NonNull
  public final MaterialButton skipSetup;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topImage;

  private GeoPermissionResultScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton selectShop, @NonNull MaterialButton skipSetup,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.selectShop = selectShop;
    this.skipSetup = skipSetup;
    this.subtitle = subtitle;
    this.title = title;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
    // layout-specific methods without casting.
    return rootView;
  }

  @NonNull
  public static GeoPermissionResultScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeoPermissionResultScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here; attachment happens below, after
    // inflation.
    View root = inflater.inflate(R.layout.geo_permission_result_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeoPermissionResultScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run alphabetically by id name, matching the constructor parameters. When several
      // children are absent, only the first is reported; for example, if both title and topImage
      // are missing, the error names title.
      id = R.id.selectShop;
      MaterialButton selectShop = ViewBindings.findChildViewById(rootView, id);
      if (selectShop == null) {
        break missingId;
      }

      id = R.id.skipSetup;
      MaterialButton skipSetup = ViewBindings.findChildViewById(rootView, id);
      if (skipSetup == null) {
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

      return new GeoPermissionResultScreenBinding((ConstraintLayout) rootView, selectShop, skipSetup,
          subtitle, title, topImage);
    }
    // A NullPointerException carrying a name such as package:id/skipSetup is thrown instead of
    // returning null, so callers never receive a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
