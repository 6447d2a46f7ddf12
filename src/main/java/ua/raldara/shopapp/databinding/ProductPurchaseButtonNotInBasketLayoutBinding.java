/*
 * Binds the not-in-basket purchase button layout, whose RelativeLayout root contains an
 * availability label, a cart icon, an emptyButton container and current and old price labels.
 * inflate creates the views and delegates to bind. bind resolves the five children in a fixed
 * order. It either returns a holder with all of them or throws a NullPointerException naming the
 * first one missing.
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

public final class ProductPurchaseButtonNotInBasketLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView availableLabel;

  @NonNull
  public final ImageView cartIcon;

  @NonNull
  public final RelativeLayout emptyButton;

  @NonNull
  public final TextView oldPriceEmpty;

  @NonNull
  public final TextView priceEmpty;

  private ProductPurchaseButtonNotInBasketLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView availableLabel, @NonNull ImageView cartIcon,
      @NonNull RelativeLayout emptyButton, @NonNull TextView oldPriceEmpty,
      @NonNull TextView priceEmpty) {
    this.rootView = rootView;
    this.availableLabel = availableLabel;
    this.cartIcon = cartIcon;
    this.emptyButton = emptyButton;
    this.oldPriceEmpty = oldPriceEmpty;
    this.priceEmpty = priceEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPurchaseButtonNotInBasketLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPurchaseButtonNotInBasketLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new RelativeLayout itself, which bind then casts.
    // When attaching is requested, addView below does it.
    View root = inflater.inflate(R.layout.product_purchase_button_not_in_basket_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPurchaseButtonNotInBasketLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, and after a break it still names the lookup that returned null.
    // For example, if emptyButton is absent, the message reports emptyButton even though
    // availableLabel and cartIcon were already found.
    int id;
    missingId: {
      id = R.id.availableLabel;
      TextView availableLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableLabel == null) {
        break missingId;
      }

      id = R.id.cartIcon;
      ImageView cartIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.emptyButton;
      RelativeLayout emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      id = R.id.oldPriceEmpty;
      TextView oldPriceEmpty = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceEmpty == null) {
        break missingId;
      }

      id = R.id.priceEmpty;
      TextView priceEmpty = ViewBindings.findChildViewById(rootView, id);
      if (priceEmpty == null) {
        break missingId;
      }

      // Reached only after all five lookups have passed. The cast then throws ClassCastException
      // if the root is not a RelativeLayout.
      return new ProductPurchaseButtonNotInBasketLayoutBinding((RelativeLayout) rootView,
          availableLabel, cartIcon, emptyButton, oldPriceEmpty, priceEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
