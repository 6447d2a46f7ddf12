/*
 * Binds the checkout_products_layout, whose root is a single ImageView exposed as the banner, so
 * there are no children to look up and no missing-id path. inflate creates the view and calls
 * bind, which checks the root for null and casts it.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.raldara.shopapp.R;

public final class CheckoutProductsLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ImageView banner;

  private CheckoutProductsLayoutBinding(@NonNull ImageView rootView, @NonNull ImageView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutProductsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutProductsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.checkout_products_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutProductsLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation, and it reports the parameter
    // name instead of a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be an ImageView, otherwise this cast throws ClassCastException.
    ImageView banner = (ImageView) rootView;

    // rootView and banner receive the same instance.
    return new CheckoutProductsLayoutBinding((ImageView) rootView, banner);
  }
}
