/*
 * Holds typed references to the image, divider and text views of the autocomplete popup row
 * layout. Both inflate overloads turn the layout resource into views and pass the root to bind.
 * bind looks up each required child once and fails fast if one is absent, so callers can read the
 * public fields without searching the view tree again.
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

public final class CustomShopAutocompleteItemListPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final TextView text;

  private CustomShopAutocompleteItemListPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image, @NonNull View itemDivider, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.itemDivider = itemDivider;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static CustomShopAutocompleteItemListPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomShopAutocompleteItemListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout params
    // from that parent, while attaching is left to the explicit addView below. attachToParent set
    // to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_shop_autocomplete_item_list_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomShopAutocompleteItemListPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.image;
      // Lookups run in field order, starting with image, so when several ids are absent only the
      // first one is reported.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.itemDivider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new CustomShopAutocompleteItemListPopupBinding((RelativeLayout) rootView, image,
          itemDivider, text);
    }
    // For example, if image is found but itemDivider is absent, id still holds R.id.itemDivider
    // here, and the message ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
