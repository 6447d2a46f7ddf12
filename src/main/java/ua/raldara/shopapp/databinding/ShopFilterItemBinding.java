/*
 * Gives typed access to the count text, image, name text and selection indicator views of the shop
 * filter item layout. Unlike inflate in the other bindings, inflate here puts the layout's views
 * straight into the given parent and then binds against that parent, so the parent becomes the
 * root. bind looks up the four children by id and throws on the first one it cannot find.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class ShopFilterItemBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view bind received; the four bound children are
   * found beneath it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final View selectionIndicator;

  private ShopFilterItemBinding(@NonNull View rootView, @NonNull TextView count,
      @NonNull ImageView image, @NonNull TextView name, @NonNull View selectionIndicator) {
    this.rootView = rootView;
    this.count = count;
    this.image = image;
    this.name = name;
    this.selectionIndicator = selectionIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With no attach flag and a non-null parent, the inflated views are added to the parent at
    // once, which is why bind searches the parent itself.
    inflater.inflate(R.layout.shop_filter_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ShopFilterItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the first missing view. For example,
    // if count and image exist but name does not, the message reports R.id.name.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.selectionIndicator;
      View selectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectionIndicator == null) {
        break missingId;
      }

      return new ShopFilterItemBinding(rootView, count, image, name, selectionIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
