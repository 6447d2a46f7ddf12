/*
 * Connects the orders history offline details layout to typed fields, so callers can reach its
 * views without looking them up themselves. A caller either uses an inflate overload, which
 * inflates the layout resource and hands its root to bind, or calls bind on a view it already has.
 * bind looks up twenty-eight child ids in a fixed order and builds an instance only once every one
 * of them is found. The first absent id ends the lookup and is reported by its resource name in a
 * NullPointerException. The resulting object only holds those references and returns the root
 * LinearLayout from getRoot.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ua.raldara.shopapp.R;

/**
 * Holds one reference per required view. Every field is final and is set once by the private
 * constructor, which bind calls only after each lookup returned non-null, so no field of a built
 * instance is null.
 */
public final class OrdersHistoryOfflineDetailsScreenBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to LinearLayout. It is not searched for by id, so it is
   * not one of the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bonusIncome;

  @NonNull
  public final TextView bonusLabel;

  @NonNull
  public final TextView bonusSpend;

  @NonNull
  public final TextView bonusesLabel;

  @NonNull
  public final LinearLayout bonusesLayout;

  @NonNull
  public final TextView bonusesSum;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView deliveryTimeLabel;

  @NonNull
  public final TextView deliveryTimeValue;

  /**
   * Only the RecyclerView reference is kept here; this class attaches no adapter or layout manager
   * to it.
   */
  @NonNull
  public final RecyclerView discountsList;

  @NonNull
  public final TextView grandTotal;

  @NonNull
  public final TextView grandTotalValue;

  /**
   * Like discountsList, this is a bare reference; this class fills no rows into it.
   */
  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TextView operation;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView paymentLabel;

  @NonNull
  public final TextView paymentMethodLabel;

  @NonNull
  public final TextView paymentMethodValue;

  @NonNull
  public final TextView productsQty;

  @NonNull
  public final TextView recipientLabel;

  @NonNull
  public final TextView recipientName;

  @NonNull
  public final TextView recipientPhone;

  @NonNull
  public final LinearLayout scrollInnerContainer;

  @NonNull
  public final TextView selfGetPointAddress;

  @NonNull
  public final TextView selfGetPointLabel;

  @NonNull
  public final TextView selfGetPointValue;

  @NonNull
  public final TextView subtotal;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Takes the views in the same order bind found them. Because the constructor is private, bind is
   * the only way to obtain an instance.
   */
  private OrdersHistoryOfflineDetailsScreenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bonusIncome, @NonNull TextView bonusLabel, @NonNull TextView bonusSpend,
      @NonNull TextView bonusesLabel, @NonNull LinearLayout bonusesLayout,
      @NonNull TextView bonusesSum, @NonNull TextView date, @NonNull TextView deliveryTimeLabel,
      @NonNull TextView deliveryTimeValue, @NonNull RecyclerView discountsList,
      @NonNull TextView grandTotal, @NonNull TextView grandTotalValue,
      @NonNull RecyclerView itemsList, @NonNull TextView operation,
      @NonNull TextView orderNumber, @NonNull TextView paymentLabel,
      @NonNull TextView paymentMethodLabel, @NonNull TextView paymentMethodValue,
      @NonNull TextView productsQty, @NonNull TextView recipientLabel,
      @NonNull TextView recipientName, @NonNull TextView recipientPhone,
      @NonNull LinearLayout scrollInnerContainer, @NonNull TextView selfGetPointAddress,
      @NonNull TextView selfGetPointLabel, @NonNull TextView selfGetPointValue,
      @NonNull TextView subtotal, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.bonusIncome = bonusIncome;
    this.bonusLabel = bonusLabel;
    this.bonusSpend = bonusSpend;
    this.bonusesLabel = bonusesLabel;
    this.bonusesLayout = bonusesLayout;
    this.bonusesSum = bonusesSum;
    this.date = date;
    this.deliveryTimeLabel = deliveryTimeLabel;
    this.deliveryTimeValue = deliveryTimeValue;
    this.discountsList = discountsList;
    this.grandTotal = grandTotal;
    this.grandTotalValue = grandTotalValue;
    this.itemsList = itemsList;
    this.operation = operation;
    this.orderNumber = orderNumber;
    this.paymentLabel = paymentLabel;
    this.paymentMethodLabel = paymentMethodLabel;
    this.paymentMethodValue = paymentMethodValue;
    this.productsQty = productsQty;
    this.recipientLabel = recipientLabel;
    this.recipientName = recipientName;
    this.recipientPhone = recipientPhone;
    this.scrollInnerContainer = scrollInnerContainer;
    this.selfGetPointAddress = selfGetPointAddress;
    this.selfGetPointLabel = selfGetPointLabel;
    this.selfGetPointValue = selfGetPointValue;
    this.subtotal = subtotal;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, typed more narrowly than the View the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and its layout_ attributes are
   * not resolved against a parent's LayoutParams; the caller must place the returned root itself.
   */
  @NonNull
  public static OrdersHistoryOfflineDetailsScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersHistoryOfflineDetailsScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always passing false for attachToRoot lets the parent supply
    // LayoutParams for the root. It also makes inflate return the inflated root itself rather than
    // the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.orders_history_offline_details_screen, parent, false);
    // The view is attached here by hand, not by the inflater, so attachToParent set to true needs
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view of this layout. rootView must be a LinearLayout that
   * contains every id below, or the final cast or the missing-id check fails.
   */
  @NonNull
  public static OrdersHistoryOfflineDetailsScreenBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the code below the block knows
    // which view was absent.
    int id;
    // The labeled block gives a single exit for failures: any null lookup breaks out to the error
    // path. The success path returns from inside the block and never reaches that path.
    missingId: {
      id = R.id.bonusIncome;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id. The result type is inferred from the variable, so a view of
      // another class under this id fails with a ClassCastException at the assignment rather than
      // giving null.
      TextView bonusIncome = ViewBindings.findChildViewById(rootView, id);
      if (bonusIncome == null) {
        break missingId;
      }

      id = R.id.bonusLabel;
      TextView bonusLabel = ViewBindings.findChildViewById(rootView, id);
      if (bonusLabel == null) {
        break missingId;
      }

      id = R.id.bonusSpend;
      TextView bonusSpend = ViewBindings.findChildViewById(rootView, id);
      if (bonusSpend == null) {
        break missingId;
      }

      id = R.id.bonusesLabel;
      TextView bonusesLabel = ViewBindings.findChildViewById(rootView, id);
      if (bonusesLabel == null) {
        break missingId;
      }

      id = R.id.bonusesLayout;
      LinearLayout bonusesLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusesLayout == null) {
        break missingId;
      }

      id = R.id.bonusesSum;
      TextView bonusesSum = ViewBindings.findChildViewById(rootView, id);
      if (bonusesSum == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.deliveryTimeLabel;
      TextView deliveryTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeLabel == null) {
        break missingId;
      }

      id = R.id.deliveryTimeValue;
      TextView deliveryTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeValue == null) {
        break missingId;
      }

      id = R.id.discountsList;
      RecyclerView discountsList = ViewBindings.findChildViewById(rootView, id);
      if (discountsList == null) {
        break missingId;
      }

      id = R.id.grandTotal;
      TextView grandTotal = ViewBindings.findChildViewById(rootView, id);
      if (grandTotal == null) {
        break missingId;
      }

      id = R.id.grandTotalValue;
      TextView grandTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (grandTotalValue == null) {
        break missingId;
      }

      id = R.id.itemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.operation;
      TextView operation = ViewBindings.findChildViewById(rootView, id);
      if (operation == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.paymentLabel;
      TextView paymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentLabel == null) {
        break missingId;
      }

      id = R.id.paymentMethodLabel;
      TextView paymentMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLabel == null) {
        break missingId;
      }

      id = R.id.paymentMethodValue;
      TextView paymentMethodValue = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodValue == null) {
        break missingId;
      }

      id = R.id.productsQty;
      TextView productsQty = ViewBindings.findChildViewById(rootView, id);
      if (productsQty == null) {
        break missingId;
      }

      id = R.id.recipientLabel;
      TextView recipientLabel = ViewBindings.findChildViewById(rootView, id);
      if (recipientLabel == null) {
        break missingId;
      }

      id = R.id.recipientName;
      TextView recipientName = ViewBindings.findChildViewById(rootView, id);
      if (recipientName == null) {
        break missingId;
      }

      id = R.id.recipientPhone;
      TextView recipientPhone = ViewBindings.findChildViewById(rootView, id);
      if (recipientPhone == null) {
        break missingId;
      }

      id = R.id.scrollInnerContainer;
      LinearLayout scrollInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollInnerContainer == null) {
        break missingId;
      }

      id = R.id.selfGetPointAddress;
      TextView selfGetPointAddress = ViewBindings.findChildViewById(rootView, id);
      if (selfGetPointAddress == null) {
        break missingId;
      }

      id = R.id.selfGetPointLabel;
      TextView selfGetPointLabel = ViewBindings.findChildViewById(rootView, id);
      if (selfGetPointLabel == null) {
        break missingId;
      }

      id = R.id.selfGetPointValue;
      TextView selfGetPointValue = ViewBindings.findChildViewById(rootView, id);
      if (selfGetPointValue == null) {
        break missingId;
      }

      id = R.id.subtotal;
      TextView subtotal = ViewBindings.findChildViewById(rootView, id);
      if (subtotal == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded. The cast requires the view given to
      // bind to be a LinearLayout.
      return new OrdersHistoryOfflineDetailsScreenBinding((LinearLayout) rootView, bonusIncome,
          bonusLabel, bonusSpend, bonusesLabel, bonusesLayout, bonusesSum, date, deliveryTimeLabel,
          deliveryTimeValue, discountsList, grandTotal, grandTotalValue, itemsList, operation,
          orderNumber, paymentLabel, paymentMethodLabel, paymentMethodValue, productsQty,
          recipientLabel, recipientName, recipientPhone, scrollInnerContainer, selfGetPointAddress,
          selfGetPointLabel, selfGetPointValue, subtotal, toolbar);
    }
    // id still holds the failed lookup, and getResourceName turns it into the full
    // package:type/entry name. For example, if both bonusIncome and date are absent, only
    // bonusIncome is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any instance exists, so a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
