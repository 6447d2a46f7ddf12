/*
 * Gives typed access to the views of the orders history product item layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout and pass its root to bind. bind
 * resolves seven child ids in a fixed order, stops at the first absent one and throws a
 * NullPointerException naming it. Otherwise it builds an instance holding the seven views plus the
 * root.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

/**
 * Instances are immutable holders. Their fields are filled only by the private constructor, after
 * every lookup in bind has succeeded.
 */
public final class OrdersHistoryProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView totalOldPrice;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView units;

  private OrdersHistoryProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView name, @NonNull LinearLayout priceContainer,
      @NonNull TextView quantity, @NonNull TextView totalOldPrice, @NonNull TextView totalPrice,
      @NonNull TextView units) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.priceContainer = priceContainer;
    this.quantity = quantity;
    this.totalOldPrice = totalOldPrice;
    this.totalPrice = totalPrice;
    this.units = units;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersHistoryProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, and
    // the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersHistoryProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies LayoutParams for the root. attachToRoot is always false, so
    // inflate returns the item root rather than the parent, as bind requires.
    View root = inflater.inflate(R.layout.orders_history_product_item, parent, false);
    // When true, parent must be non-null, since the view is added here rather than by the
    // inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersHistoryProductItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the error path below; the return inside the block is the only
    // normal exit.
    missingId: {
      id = R.id.image;
      // Only descendants of rootView are searched, so the root itself can never match an id here.
      // A view of a different class under this id fails the assignment with a ClassCastException.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.totalOldPrice;
      TextView totalOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalOldPrice == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.units;
      TextView units = ViewBindings.findChildViewById(rootView, id);
      if (units == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the view given to bind is not a
      // ConstraintLayout.
      return new OrdersHistoryProductItemBinding((ConstraintLayout) rootView, image, name,
          priceContainer, quantity, totalOldPrice, totalPrice, units);
    }
    // id is the first absent one in check order. For example, if both name and units are missing,
    // the message names name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
