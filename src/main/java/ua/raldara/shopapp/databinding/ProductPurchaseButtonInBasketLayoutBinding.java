/*
 * Binds the in-basket purchase button layout, a RelativeLayout containing a cart icon, a
 * CircleCounterView, price and old-price labels, a minus/amount/plus counter and a
 * productInBasketBtn container, to typed fields. Either inflate overload inflates the layout and
 * passes the root to bind. bind looks up all nine children by id and builds the holder only when
 * every one is found. The fields are final, so a holder keeps referring to the views it was built
 * from.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;
import ua.raldara.shopapp.view.CircleCounterView;

public final class ProductPurchaseButtonInBasketLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cartIcon;

  @NonNull
  public final CircleCounterView circleCounterView;

  @NonNull
  public final TextView countAmount;

  @NonNull
  public final LinearLayout counterView;

  @NonNull
  public final TextView minusBtn;

  @NonNull
  public final TextView oldPriceInBasket;

  @NonNull
  public final TextView plusBtn;

  @NonNull
  public final TextView priceInBasket;

  @NonNull
  public final ConstraintLayout productInBasketBtn;

  private ProductPurchaseButtonInBasketLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cartIcon, @NonNull CircleCounterView circleCounterView,
      @NonNull TextView countAmount, @NonNull LinearLayout counterView, @NonNull TextView minusBtn,
      @NonNull TextView oldPriceInBasket, @NonNull TextView plusBtn, @NonNull TextView priceInBasket,
      @NonNull ConstraintLayout productInBasketBtn) {
    this.rootView = rootView;
    this.cartIcon = cartIcon;
    this.circleCounterView = circleCounterView;
    this.countAmount = countAmount;
    this.counterView = counterView;
    this.minusBtn = minusBtn;
    this.oldPriceInBasket = oldPriceInBasket;
    this.plusBtn = plusBtn;
    this.priceInBasket = priceInBasket;
    this.productInBasketBtn = productInBasketBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPurchaseButtonInBasketLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPurchaseButtonInBasketLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create fitting layout params. With false, the
    // inflated root is returned rather than the parent, and that root is what bind casts.
    View root = inflater.inflate(R.layout.product_purchase_button_in_basket_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPurchaseButtonInBasketLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching. When the labelled block is left early, id
    // therefore names the first missing view in the order below.
    int id;
    missingId: {
      id = R.id.cartIcon;
      // findChildViewById searches beneath rootView, not rootView itself. It returns null rather
      // than throwing when no view has the id.
      ImageView cartIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.circleCounterView;
      CircleCounterView circleCounterView = ViewBindings.findChildViewById(rootView, id);
      if (circleCounterView == null) {
        break missingId;
      }

      id = R.id.countAmount;
      TextView countAmount = ViewBindings.findChildViewById(rootView, id);
      if (countAmount == null) {
        break missingId;
      }

      id = R.id.counterView;
      LinearLayout counterView = ViewBindings.findChildViewById(rootView, id);
      if (counterView == null) {
        break missingId;
      }

      id = R.id.minusBtn;
      TextView minusBtn = ViewBindings.findChildViewById(rootView, id);
      if (minusBtn == null) {
        break missingId;
      }

      id = R.id.oldPriceInBasket;
      TextView oldPriceInBasket = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceInBasket == null) {
        break missingId;
      }

      id = R.id.plusBtn;
      TextView plusBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusBtn == null) {
        break missingId;
      }

      id = R.id.priceInBasket;
      TextView priceInBasket = ViewBindings.findChildViewById(rootView, id);
      if (priceInBasket == null) {
        break missingId;
      }

      id = R.id.productInBasketBtn;
      ConstraintLayout productInBasketBtn = ViewBindings.findChildViewById(rootView, id);
      if (productInBasketBtn == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ProductPurchaseButtonInBasketLayoutBinding((RelativeLayout) rootView, cartIcon,
          circleCounterView, countAmount, counterView, minusBtn, oldPriceInBasket, plusBtn,
          priceInBasket, productInBasketBtn);
    }
    // Turns the numeric id into its full resource name, for example one ending in id/minusBtn when
    // minusBtn is absent. That name becomes the exception message, so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
