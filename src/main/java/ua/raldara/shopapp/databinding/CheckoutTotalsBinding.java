/*
 * Binds the checkout totals layout: it inflates R.layout.checkout_totals or takes an already
 * inflated view, finds its seventeen named children, and exposes them as final fields on one
 * holder whose root is a LinearLayout. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor, so every instance has every field set to a found view. bind
 * checks the ids in a fixed order and stops at the first one that is absent. It then turns that id
 * into its resource name for the exception message.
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

import ua.raldara.shopapp.R;
import ua.raldara.shopapp.view.CrmPromoView;

public final class CheckoutTotalsBinding implements ViewBinding {
  /**
   * Held privately and returned only through getRoot; it is the same view that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bonusesApplied;

  /**
   * Only the view is looked up here; this class attaches no adapter or layout manager, so whoever
   * uses the binding sets both.
   */
  @NonNull
  public final RecyclerView discountsRv;

  @NonNull
  public final TextView packagingDescription;

  @NonNull
  public final TextView packagingLabel;

  @NonNull
  public final TextView packagingValue;

  @NonNull
  public final TextView points;

  @NonNull
  public final LinearLayout pointsContainer;

  /**
   * A custom view type; the element with this id in the layout must be a CrmPromoView, or the
   * assignment from the generic lookup in bind throws ClassCastException.
   */
  @NonNull
  public final CrmPromoView promoView;

  @NonNull
  public final LinearLayout savingsContainer;

  @NonNull
  public final TextView subtotal;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalCrmDiscount;

  @NonNull
  public final LinearLayout totalCrmDiscountContainer;

  @NonNull
  public final TextView totalCrmDiscountValue;

  @NonNull
  public final LinearLayout totalSaveContainer;

  @NonNull
  public final TextView totalSaveValue;

  @NonNull
  public final LinearLayout totalsBonusesContainer;

  /**
   * Reached only from bind, which passes views already checked for null; the argument order must
   * match the call at the end of bind.
   */
  private CheckoutTotalsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bonusesApplied, @NonNull RecyclerView discountsRv,
      @NonNull TextView packagingDescription, @NonNull TextView packagingLabel,
      @NonNull TextView packagingValue, @NonNull TextView points,
      @NonNull LinearLayout pointsContainer, @NonNull CrmPromoView promoView,
      @NonNull LinearLayout savingsContainer, @NonNull TextView subtotal, @NonNull TextView total,
      @NonNull TextView totalCrmDiscount, @NonNull LinearLayout totalCrmDiscountContainer,
      @NonNull TextView totalCrmDiscountValue, @NonNull LinearLayout totalSaveContainer,
      @NonNull TextView totalSaveValue, @NonNull LinearLayout totalsBonusesContainer) {
    this.rootView = rootView;
    this.bonusesApplied = bonusesApplied;
    this.discountsRv = discountsRv;
    this.packagingDescription = packagingDescription;
    this.packagingLabel = packagingLabel;
    this.packagingValue = packagingValue;
    this.points = points;
    this.pointsContainer = pointsContainer;
    this.promoView = promoView;
    this.savingsContainer = savingsContainer;
    this.subtotal = subtotal;
    this.total = total;
    this.totalCrmDiscount = totalCrmDiscount;
    this.totalCrmDiscountContainer = totalCrmDiscountContainer;
    this.totalCrmDiscountValue = totalCrmDiscountValue;
    this.totalSaveContainer = totalSaveContainer;
    this.totalSaveValue = totalSaveValue;
    this.totalsBonusesContainer = totalsBonusesContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_width and layout_height attributes are not turned into
   * LayoutParams until the root is added to a container.
   */
  @NonNull
  public static CheckoutTotalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutTotalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build LayoutParams
    // for the root and returns the root itself; when it attaches, inflate returns the parent
    // instead, which bind could not use.
    View root = inflater.inflate(R.layout.checkout_totals, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the listed ids, including a root inflated elsewhere; the
   * root itself must be a LinearLayout, or the cast before the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static CheckoutTotalsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so after a break id still names the view that
      // was not found. For example, if both subtotal and total are absent, the subtotal check
      // breaks first and only subtotal is named.
      id = R.id.bonusesApplied;
      TextView bonusesApplied = ViewBindings.findChildViewById(rootView, id);
      if (bonusesApplied == null) {
        break missingId;
      }

      id = R.id.discountsRv;
      RecyclerView discountsRv = ViewBindings.findChildViewById(rootView, id);
      if (discountsRv == null) {
        break missingId;
      }

      id = R.id.packagingDescription;
      TextView packagingDescription = ViewBindings.findChildViewById(rootView, id);
      if (packagingDescription == null) {
        break missingId;
      }

      id = R.id.packagingLabel;
      TextView packagingLabel = ViewBindings.findChildViewById(rootView, id);
      if (packagingLabel == null) {
        break missingId;
      }

      id = R.id.packagingValue;
      TextView packagingValue = ViewBindings.findChildViewById(rootView, id);
      if (packagingValue == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.pointsContainer;
      LinearLayout pointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsContainer == null) {
        break missingId;
      }

      id = R.id.promoView;
      CrmPromoView promoView = ViewBindings.findChildViewById(rootView, id);
      if (promoView == null) {
        break missingId;
      }

      id = R.id.savingsContainer;
      LinearLayout savingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (savingsContainer == null) {
        break missingId;
      }

      id = R.id.subtotal;
      TextView subtotal = ViewBindings.findChildViewById(rootView, id);
      if (subtotal == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.totalCrmDiscount;
      TextView totalCrmDiscount = ViewBindings.findChildViewById(rootView, id);
      if (totalCrmDiscount == null) {
        break missingId;
      }

      id = R.id.totalCrmDiscountContainer;
      LinearLayout totalCrmDiscountContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalCrmDiscountContainer == null) {
        break missingId;
      }

      id = R.id.totalCrmDiscountValue;
      TextView totalCrmDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (totalCrmDiscountValue == null) {
        break missingId;
      }

      id = R.id.totalSaveContainer;
      LinearLayout totalSaveContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalSaveContainer == null) {
        break missingId;
      }

      id = R.id.totalSaveValue;
      TextView totalSaveValue = ViewBindings.findChildViewById(rootView, id);
      if (totalSaveValue == null) {
        break missingId;
      }

      id = R.id.totalsBonusesContainer;
      LinearLayout totalsBonusesContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalsBonusesContainer == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups have found a view.
      return new CheckoutTotalsBinding((LinearLayout) rootView, bonusesApplied, discountsRv,
          packagingDescription, packagingLabel, packagingValue, points, pointsContainer, promoView,
          savingsContainer, subtotal, total, totalCrmDiscount, totalCrmDiscountContainer,
          totalCrmDiscountValue, totalSaveContainer, totalSaveValue, totalsBonusesContainer);
    }
    // Runs only after a break and turns the numeric id into its resource name, so the message
    // shows the id's name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
