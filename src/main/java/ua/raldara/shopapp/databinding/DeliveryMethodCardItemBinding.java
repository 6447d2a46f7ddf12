/*
 * Binds a delivery method card: two image views (icon and checkedIcon) and three text views
 * (title, description, price) under a RelativeLayout root. bind resolves the five ids in
 * alphabetical order and returns a binding only when every view exists. inflate builds the views
 * from the layout resource and routes them through bind.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class DeliveryMethodCardItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A separate ImageView from icon; both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final ImageView checkedIcon;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  private DeliveryMethodCardItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkedIcon, @NonNull TextView description, @NonNull ImageView icon,
      @NonNull TextView price, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkedIcon = checkedIcon;
    this.description = description;
    this.icon = icon;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryMethodCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryMethodCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, and addView attaches only on request; attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.delivery_method_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryMethodCardItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.checkedIcon;
      // Lookup order is checkedIcon, description, icon, price, title; the first absent one ends
      // the search.
      ImageView checkedIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkedIcon == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.price;
      // price is a TextView, so the card holds whatever text callers set on it, with no numeric
      // type.
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root element, or it throws ClassCastException.
      return new DeliveryMethodCardItemBinding((RelativeLayout) rootView, checkedIcon, description,
          icon, price, title);
    }
    // For example, with checkedIcon, description and icon found but price absent, id holds
    // R.id.price, and title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
