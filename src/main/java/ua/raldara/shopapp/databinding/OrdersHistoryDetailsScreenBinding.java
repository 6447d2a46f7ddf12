/*
 * Gives typed access to the views of the orders_history_details_screen layout through one binding
 * object with a LinearLayout root. inflate builds the view tree and calls bind. bind resolves
 * thirty-three child IDs in declaration order, breaks out at the first miss to throw an exception
 * naming it, and otherwise passes every view to the private constructor. Besides TextViews, the
 * fields include two RecyclerViews, three nested LinearLayouts, a MaterialToolbar and an
 * OrderStatusView, each typed so a caller can use it without casting.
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
import ua.raldara.shopapp.view.OrderStatusView;

public final class OrdersHistoryDetailsScreenBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is typed LinearLayout because bind casts the root to
   * that class, so the layout's top element must be a LinearLayout.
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

  /**
   * bonusesLayout, crmPromoDiscount and scrollInnerContainer are containers that are themselves
   * found by ID. The views inside them are found by the same search, because findChildViewById
   * calls findViewById on each child of the root, and that walks the whole subtree; how deeply a
   * view is nested does not matter to bind.
   */
  @NonNull
  public final LinearLayout bonusesLayout;

  @NonNull
  public final TextView bonusesSum;

  @NonNull
  public final LinearLayout crmPromoDiscount;

  @NonNull
  public final TextView crmPromoDiscountLabel;

  @NonNull
  public final TextView crmPromoDiscountSum;

  @NonNull
  public final TextView deliveryLabel;

  @NonNull
  public final TextView deliverySum;

  @NonNull
  public final TextView deliveryTimeLabel;

  @NonNull
  public final TextView deliveryTimeValue;

  /**
   * discountsList and itemsList are only references; nothing in this binding sets an adapter or
   * layout manager on them, so the code that uses the binding has to.
   */
  @NonNull
  public final RecyclerView discountsList;

  @NonNull
  public final TextView grandTotal;

  @NonNull
  public final TextView grandTotalValue;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TextView packingService;

  @NonNull
  public final TextView packingServiceLabel;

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

  /**
   * Typed as the app's OrderStatusView, so the layout must declare that class for this ID; any
   * other class fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final OrderStatusView statusView;

  @NonNull
  public final TextView subtotal;

  /**
   * Only a reference to the toolbar; binding it does not install it as an action bar or attach any
   * menu or navigation handling.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The parameters follow the field order, and bind passes its locals by position. Most of them
   * are TextView, so swapping two same-typed names in one list but not the other would still
   * compile and would wire views to the wrong fields.
   */
  private OrdersHistoryDetailsScreenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bonusIncome, @NonNull TextView bonusLabel, @NonNull TextView bonusSpend,
      @NonNull TextView bonusesLabel, @NonNull LinearLayout bonusesLayout,
      @NonNull TextView bonusesSum, @NonNull LinearLayout crmPromoDiscount,
      @NonNull TextView crmPromoDiscountLabel, @NonNull TextView crmPromoDiscountSum,
      @NonNull TextView deliveryLabel, @NonNull TextView deliverySum,
      @NonNull TextView deliveryTimeLabel, @NonNull TextView deliveryTimeValue,
      @NonNull RecyclerView discountsList, @NonNull TextView grandTotal,
      @NonNull TextView grandTotalValue, @NonNull RecyclerView itemsList,
      @NonNull TextView packingService, @NonNull TextView packingServiceLabel,
      @NonNull TextView paymentLabel, @NonNull TextView paymentMethodLabel,
      @NonNull TextView paymentMethodValue, @NonNull TextView productsQty,
      @NonNull TextView recipientLabel, @NonNull TextView recipientName,
      @NonNull TextView recipientPhone, @NonNull LinearLayout scrollInnerContainer,
      @NonNull TextView selfGetPointAddress, @NonNull TextView selfGetPointLabel,
      @NonNull TextView selfGetPointValue, @NonNull OrderStatusView statusView,
      @NonNull TextView subtotal, @NonNull MaterialToolbar toolbar) {
    // Each field is assigned exactly once here and is final, so a binding always refers to the
    // tree that was passed to bind; a newly inflated tree needs a new binding instance.
    this.rootView = rootView;
    this.bonusIncome = bonusIncome;
    this.bonusLabel = bonusLabel;
    this.bonusSpend = bonusSpend;
    this.bonusesLabel = bonusesLabel;
    this.bonusesLayout = bonusesLayout;
    this.bonusesSum = bonusesSum;
    this.crmPromoDiscount = crmPromoDiscount;
    this.crmPromoDiscountLabel = crmPromoDiscountLabel;
    this.crmPromoDiscountSum = crmPromoDiscountSum;
    this.deliveryLabel = deliveryLabel;
    this.deliverySum = deliverySum;
    this.deliveryTimeLabel = deliveryTimeLabel;
    this.deliveryTimeValue = deliveryTimeValue;
    this.discountsList = discountsList;
    this.grandTotal = grandTotal;
    this.grandTotalValue = grandTotalValue;
    this.itemsList = itemsList;
    this.packingService = packingService;
    this.packingServiceLabel = packingServiceLabel;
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
    this.statusView = statusView;
    this.subtotal = subtotal;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersHistoryDetailsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attach, so the root gets
    // no layout params generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersHistoryDetailsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false and done by hand below because an inflater that attaches returns
    // the parent rather than the inflated view; this way bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.orders_history_details_screen, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null, since addView
      // is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersHistoryDetailsScreenBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds that view's ID for the error message.
    int id;
    // A break leaves the block on the first lookup that returns null, and the later lookups then
    // never run. For example, if only toolbar is absent, all thirty-two earlier lookups succeed
    // and the message names toolbar alone.
    missingId: {
      id = R.id.bonusIncome;
      // The search starts at rootView's children, so even if the root itself carried this ID, the
      // lookup would still fail here.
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

      id = R.id.crmPromoDiscount;
      LinearLayout crmPromoDiscount = ViewBindings.findChildViewById(rootView, id);
      if (crmPromoDiscount == null) {
        break missingId;
      }

      id = R.id.crmPromoDiscountLabel;
      TextView crmPromoDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (crmPromoDiscountLabel == null) {
        break missingId;
      }

      id = R.id.crmPromoDiscountSum;
      TextView crmPromoDiscountSum = ViewBindings.findChildViewById(rootView, id);
      if (crmPromoDiscountSum == null) {
        break missingId;
      }

      id = R.id.deliveryLabel;
      TextView deliveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLabel == null) {
        break missingId;
      }

      id = R.id.deliverySum;
      TextView deliverySum = ViewBindings.findChildViewById(rootView, id);
      if (deliverySum == null) {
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
      // findChildViewById returns a generic type that is fixed by this assignment, so a view found
      // under this ID that is not a RecyclerView fails here with ClassCastException, not with the
      // missing-view exception below.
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

      id = R.id.packingService;
      TextView packingService = ViewBindings.findChildViewById(rootView, id);
      if (packingService == null) {
        break missingId;
      }

      id = R.id.packingServiceLabel;
      TextView packingServiceLabel = ViewBindings.findChildViewById(rootView, id);
      if (packingServiceLabel == null) {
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

      id = R.id.statusView;
      OrderStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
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

      // A root of any class other than LinearLayout throws ClassCastException here, after every
      // one of the thirty-three child lookups has succeeded.
      return new OrdersHistoryDetailsScreenBinding((LinearLayout) rootView, bonusIncome, bonusLabel,
          bonusSpend, bonusesLabel, bonusesLayout, bonusesSum, crmPromoDiscount,
          crmPromoDiscountLabel, crmPromoDiscountSum, deliveryLabel, deliverySum, deliveryTimeLabel,
          deliveryTimeValue, discountsList, grandTotal, grandTotalValue, itemsList, packingService,
          packingServiceLabel, paymentLabel, paymentMethodLabel, paymentMethodValue, productsQty,
          recipientLabel, recipientName, recipientPhone, scrollInnerContainer, selfGetPointAddress,
          selfGetPointLabel, selfGetPointValue, statusView, subtotal, toolbar);
    }
    // Converts the failing ID to its resource name, so the message names the view rather than a
    // number; an ID that is absent from rootView's resources makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means that neither bind nor either inflate overload ever
    // hands back a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
