/*
 * Binds the platform logo layout, exposing the logo image, the FrameLayout wrapping it and a
 * tooltip text. The inflate overloads create the layout and pass its root to bind. bind resolves
 * the three children by id and builds the binding only when all are found.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class PlatformLogoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView logo;

  /**
   * A separate FrameLayout found by id, distinct from the FrameLayout root.
   */
  @NonNull
  public final FrameLayout logoWrapper;

  @NonNull
  public final TextView tooltip;

  private PlatformLogoLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView logo,
      @NonNull FrameLayout logoWrapper, @NonNull TextView tooltip) {
    this.rootView = rootView;
    this.logo = logo;
    this.logoWrapper = logoWrapper;
    this.tooltip = tooltip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformLogoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformLogoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this layout's root; attaching is handled
    // just below.
    View root = inflater.inflate(R.layout.platform_logo_layout, parent, false);
    // attachToParent set to true requires a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformLogoLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The lookups run as logo, logoWrapper, tooltip; the first absent one stops binding and its
      // id is reported.
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logoWrapper;
      FrameLayout logoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (logoWrapper == null) {
        break missingId;
      }

      id = R.id.tooltip;
      TextView tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new PlatformLogoLayoutBinding((FrameLayout) rootView, logo, logoWrapper, tooltip);
    }
    // A layout without tooltip, for example, fails with a message ending in id/tooltip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
