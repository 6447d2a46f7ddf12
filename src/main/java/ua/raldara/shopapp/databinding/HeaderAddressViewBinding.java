/*
 * Gives typed access to the logo, marker, selectedCity and selectedShopAddress views of
 * header_address_view, a layout with a ConstraintLayout root. The static inflate and bind methods
 * are the only ways to obtain an instance, and both end in bind, which finds each child and fails
 * fast if any is missing. Callers then read or update the public final fields directly.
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

import ua.raldara.shopapp.R;

public final class HeaderAddressViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView marker;

  @NonNull
  public final TextView selectedCity;

  @NonNull
  public final TextView selectedShopAddress;

  /**
   * Only stores references that have already been checked; all validation happens in bind, so no
   * path reaches here with a null view.
   */
  private HeaderAddressViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logo,
      @NonNull ImageView marker, @NonNull TextView selectedCity,
      @NonNull TextView selectedShopAddress) {
    this.rootView = rootView;
    this.logo = logo;
    this.marker = marker;
    this.selectedCity = selectedCity;
    this.selectedShopAddress = selectedShopAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAddressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the ConstraintLayout itself, which bind
    // later casts. attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.header_address_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAddressViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.logo;
      // findChildViewById searches the descendants of rootView, not rootView itself, so a root
      // carrying one of these ids would not satisfy the lookup.
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.marker;
      ImageView marker = ViewBindings.findChildViewById(rootView, id);
      if (marker == null) {
        break missingId;
      }

      id = R.id.selectedCity;
      TextView selectedCity = ViewBindings.findChildViewById(rootView, id);
      if (selectedCity == null) {
        break missingId;
      }

      id = R.id.selectedShopAddress;
      TextView selectedShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (selectedShopAddress == null) {
        break missingId;
      }

      return new HeaderAddressViewBinding((ConstraintLayout) rootView, logo, marker, selectedCity,
          selectedShopAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
