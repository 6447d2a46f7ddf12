/*
 * Binds one checkout_discount_item row, a LinearLayout root with two TextViews for the discount's
 * name and its amount. inflate creates the row and passes it to bind, which looks up both children
 * and throws with the resource name of the first one missing.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class CheckoutDiscountItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView discountName;

  private CheckoutDiscountItemBinding(@NonNull LinearLayout rootView, @NonNull TextView discount,
      @NonNull TextView discountName) {
    this.rootView = rootView;
    this.discount = discount;
    this.discountName = discountName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutDiscountItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a list adapter can pass its parent with
    // attachToParent false, while true needs a non-null parent.
    View root = inflater.inflate(R.layout.checkout_discount_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutDiscountItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception below names the view that was not found.
    missingId: {
      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discountName;
      TextView discountName = ViewBindings.findChildViewById(rootView, id);
      if (discountName == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout.
      return new CheckoutDiscountItemBinding((LinearLayout) rootView, discount, discountName);
    }
    // Only reached through a break, so id is always one of the two child ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
