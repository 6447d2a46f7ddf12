/*
 * Binds the order_item layout, a ConstraintLayout row of text views, a status icon and a bonuses
 * container, into typed final fields. inflate builds the row and calls bind; bind locates all nine
 * children by id in the order the fields are declared, stops at the first absent one and throws
 * with its resource name, and otherwise hands all of them to the private constructor, so no field
 * of a built instance is null.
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

public final class OrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bonusIncome;

  @NonNull
  public final TextView bonusSpend;

  /**
   * Found by id like the text views; it is an ordinary child of the row, not its root.
   */
  @NonNull
  public final LinearLayout bonusesLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView grandTotal;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView totalQty;

  /**
   * Private and reached only from bind, after all nine lookups returned non-null views.
   */
  private OrderItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bonusIncome,
      @NonNull TextView bonusSpend, @NonNull LinearLayout bonusesLayout, @NonNull TextView date,
      @NonNull TextView grandTotal, @NonNull TextView orderNumber, @NonNull TextView status,
      @NonNull ImageView statusIcon, @NonNull TextView totalQty) {
    this.rootView = rootView;
    this.bonusIncome = bonusIncome;
    this.bonusSpend = bonusSpend;
    this.bonusesLayout = bonusesLayout;
    this.date = date;
    this.grandTotal = grandTotal;
    this.orderNumber = orderNumber;
    this.status = status;
    this.statusIcon = statusIcon;
    this.totalQty = totalQty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from the view it was given.
    return rootView;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: the caller adds getRoot() to a container when it is ready.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params for that container; false here, then addView
    // below, means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Nine lookups run in sequence and the first null aborts the rest, so a layout missing several
    // ids reports only the earliest in this order.
    missingId: {
      id = R.id.bonusIncome;
      TextView bonusIncome = ViewBindings.findChildViewById(rootView, id);
      if (bonusIncome == null) {
        break missingId;
      }

      id = R.id.bonusSpend;
      TextView bonusSpend = ViewBindings.findChildViewById(rootView, id);
      if (bonusSpend == null) {
        break missingId;
      }

      id = R.id.bonusesLayout;
      LinearLayout bonusesLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusesLayout == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.grandTotal;
      TextView grandTotal = ViewBindings.findChildViewById(rootView, id);
      if (grandTotal == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.totalQty;
      TextView totalQty = ViewBindings.findChildViewById(rootView, id);
      if (totalQty == null) {
        break missingId;
      }

      // Casting assumes the layout's top element is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new OrderItemBinding((ConstraintLayout) rootView, bonusIncome, bonusSpend,
          bonusesLayout, date, grandTotal, orderNumber, status, statusIcon, totalQty);
    }
    // For example, if every view up to grandTotal is found but orderNumber is not, id is
    // R.id.orderNumber and status, statusIcon and totalQty were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
