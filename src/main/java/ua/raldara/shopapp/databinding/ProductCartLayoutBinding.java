/*
 * Gives a cart row typed access to its image, title, code, prices, error text, label list,
 * promotions view, delete button and quantity counter. inflate creates the row and calls bind,
 * which resolves every child once. The counter is an included layout, so bind wraps its view in a
 * nested CartCouterLayoutBinding and stores that binding, while the promotions view is stored as
 * the CrmPromoView type. A returned binding has every field set; otherwise bind throws naming the
 * first id it could not find.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;
import ua.raldara.shopapp.view.CrmPromoView;

/**
 * Holds the views of a product shown as a cart row (product_cart_layout), included by
 * product_wrapper_layout.
 */
public final class ProductCartLayoutBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the included counter view, not the view itself.
   */
  @NonNull
  public final CartCouterLayoutBinding cartCounter;

  @NonNull
  public final TextView code;

  @NonNull
  public final ImageButton deleteBtn;

  @NonNull
  public final TextView error;

  @NonNull
  public final ImageView image;

  /**
   * Typed as CrmPromoView rather than a framework view, so callers need no cast.
   */
  @NonNull
  public final CrmPromoView itemPromos;

  @NonNull
  public final RecyclerView labels;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  /**
   * Private: instances come only from bind, which passes a non-null value for every parameter.
   */
  private ProductCartLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CartCouterLayoutBinding cartCounter, @NonNull TextView code,
      @NonNull ImageButton deleteBtn, @NonNull TextView error, @NonNull ImageView image,
      @NonNull CrmPromoView itemPromos, @NonNull RecyclerView labels, @NonNull TextView oldPrice,
      @NonNull TextView price, @NonNull TextView title) {
    this.rootView = rootView;
    this.cartCounter = cartCounter;
    this.code = code;
    this.deleteBtn = deleteBtn;
    this.error = error;
    this.image = image;
    this.itemPromos = itemPromos;
    this.labels = labels;
    this.oldPrice = oldPrice;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without LayoutParams from its layout_*
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides layout params; adding happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.product_cart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCartLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Any failed check breaks out past the return and reaches the throw with id set to the absent
    // view's id.
    missingId: {
      id = R.id.cartCounter;
      // Found as a plain View because the included layout is wrapped separately just below; a null
      // here breaks before any nested binding is attempted.
      View cartCounter = ViewBindings.findChildViewById(rootView, id);
      if (cartCounter == null) {
        break missingId;
      }
      // Converts the found counter view into its nested binding, which is what the field stores,
      // before the remaining lookups run.
      CartCouterLayoutBinding binding_cartCounter = CartCouterLayoutBinding.bind(cartCounter);

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      ImageButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.itemPromos;
      // A view with this id of another class fails with ClassCastException on this assignment,
      // since the generic lookup result is cast here.
      CrmPromoView itemPromos = ViewBindings.findChildViewById(rootView, id);
      if (itemPromos == null) {
        break missingId;
      }

      id = R.id.labels;
      RecyclerView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Lookups run in alphabetical id order, e.g. with oldPrice and title both absent the message
      // names oldPrice; the cast requires a ConstraintLayout root.
      return new ProductCartLayoutBinding((ConstraintLayout) rootView, binding_cartCounter, code,
          deleteBtn, error, image, itemPromos, labels, oldPrice, price, title);
    }
    // Turns the numeric id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
