/*
 * Binds a layout whose root is itself a ShopFilterItemView. There are no children to look up, so
 * bind only casts the root and passes it twice to the constructor.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.raldara.shopapp.R;
import ua.raldara.shopapp.view.filter.ShopFilterItemView;

public final class ShopBrandFilterListItemBinding implements ViewBinding {
  @NonNull
  private final ShopFilterItemView rootView;

  /**
   * The same object as rootView, because bind passes the one cast view as both arguments.
   */
  @NonNull
  public final ShopFilterItemView filterItem;

  private ShopBrandFilterListItemBinding(@NonNull ShopFilterItemView rootView,
      @NonNull ShopFilterItemView filterItem) {
    this.rootView = rootView;
    this.filterItem = filterItem;
  }

  @Override
  @NonNull
  public ShopFilterItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopBrandFilterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopBrandFilterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shop_brand_filter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopBrandFilterListItemBinding bind(@NonNull View rootView) {
    // No lookup runs here to reject null, and casting null succeeds in Java. Without this check
    // the result would be a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    ShopFilterItemView filterItem = (ShopFilterItemView) rootView;

    return new ShopBrandFilterListItemBinding((ShopFilterItemView) rootView, filterItem);
  }
}
