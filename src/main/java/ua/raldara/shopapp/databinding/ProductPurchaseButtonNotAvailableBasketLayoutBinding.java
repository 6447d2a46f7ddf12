/*
 * Binds the not-available basket button layout. inflate creates the RelativeLayout tree, and bind
 * finds its single notAvailableButton child, failing at once if it is absent. The result exposes
 * the root through getRoot and the button as a public field.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class ProductPurchaseButtonNotAvailableBasketLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout notAvailableButton;

  private ProductPurchaseButtonNotAvailableBasketLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout notAvailableButton) {
    this.rootView = rootView;
    this.notAvailableButton = notAvailableButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPurchaseButtonNotAvailableBasketLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPurchaseButtonNotAvailableBasketLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is left to the addView below, so bind
    // always receives the inflated root and never the parent.
    View root = inflater.inflate(R.layout.product_purchase_button_not_available_basket_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPurchaseButtonNotAvailableBasketLayoutBinding bind(@NonNull View rootView) {
    // With just one required view, no labelled block is needed: the id is checked and, if missing,
    // reported right here.
    int id = R.id.notAvailableButton;
    RelativeLayout notAvailableButton = ViewBindings.findChildViewById(rootView, id);
    if (notAvailableButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout's root is a RelativeLayout; any other type throws
    // ClassCastException.
    return new ProductPurchaseButtonNotAvailableBasketLayoutBinding((RelativeLayout) rootView,
        notAvailableButton);
  }
}
