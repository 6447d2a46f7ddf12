/*
 * Binds the checkout_bonus_payment layout: a LinearLayout root with fifteen required children.
 * They are text views for the title, the available, applied and hint values and the currency,
 * containers that group the input and applied states, an apply switch, apply and cancel buttons,
 * and the custom bonus input field. inflate creates the views and passes the root to bind, which
 * looks up each child in a fixed order. bind builds the binding only when all fifteen are present;
 * otherwise it throws with the resource name of the first missing one.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ua.raldara.shopapp.R;
import ua.raldara.shopapp.view.CustomShopEditText;

public final class CheckoutBonusPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appliedMessageTitle;

  @NonNull
  public final MaterialButton applyBonus;

  /**
   * SwitchCompat toggle; the lookup casts whatever view carries this id to that type.
   */
  @NonNull
  public final SwitchCompat applyBonusSwitcher;

  @NonNull
  public final TextView availableBonusValue;

  @NonNull
  public final TextView bonusApplied;

  /**
   * Container view stored separately from the text views it may hold, so callers can show or hide
   * a whole group in one call.
   */
  @NonNull
  public final LinearLayout bonusAppliedContainer;

  @NonNull
  public final LinearLayout bonusAppliedHintContainer;

  @NonNull
  public final TextView bonusAppliedHintValue;

  @NonNull
  public final TextView bonusCurrency;

  @NonNull
  public final TextView bonusHint;

  /**
   * Custom edit text; bind only confirms a view with this id exists and assigns it to this type.
   */
  @NonNull
  public final CustomShopEditText bonusInput;

  @NonNull
  public final LinearLayout bonusInputLayout;

  @NonNull
  public final TextView bonusSubtitle;

  @NonNull
  public final MaterialButton cancelBonus;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private CheckoutBonusPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appliedMessageTitle, @NonNull MaterialButton applyBonus,
      @NonNull SwitchCompat applyBonusSwitcher, @NonNull TextView availableBonusValue,
      @NonNull TextView bonusApplied, @NonNull LinearLayout bonusAppliedContainer,
      @NonNull LinearLayout bonusAppliedHintContainer, @NonNull TextView bonusAppliedHintValue,
      @NonNull TextView bonusCurrency, @NonNull TextView bonusHint,
      @NonNull CustomShopEditText bonusInput, @NonNull LinearLayout bonusInputLayout,
      @NonNull TextView bonusSubtitle, @NonNull MaterialButton cancelBonus,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.appliedMessageTitle = appliedMessageTitle;
    this.applyBonus = applyBonus;
    this.applyBonusSwitcher = applyBonusSwitcher;
    this.availableBonusValue = availableBonusValue;
    this.bonusApplied = bonusApplied;
    this.bonusAppliedContainer = bonusAppliedContainer;
    this.bonusAppliedHintContainer = bonusAppliedHintContainer;
    this.bonusAppliedHintValue = bonusAppliedHintValue;
    this.bonusCurrency = bonusCurrency;
    this.bonusHint = bonusHint;
    this.bonusInput = bonusInput;
    this.bonusInputLayout = bonusInputLayout;
    this.bonusSubtitle = bonusSubtitle;
    this.cancelBonus = cancelBonus;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutBonusPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutBonusPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true the root is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.checkout_bonus_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutBonusPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup, so a break always leaves the id of the first child
    // that could not be found.
    missingId: {
      id = R.id.appliedMessageTitle;
      // The lookup is generic, so a view of another class under this id fails with
      // ClassCastException at the assignment rather than returning null.
      TextView appliedMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (appliedMessageTitle == null) {
        break missingId;
      }

      id = R.id.applyBonus;
      MaterialButton applyBonus = ViewBindings.findChildViewById(rootView, id);
      if (applyBonus == null) {
        break missingId;
      }

      id = R.id.applyBonusSwitcher;
      SwitchCompat applyBonusSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (applyBonusSwitcher == null) {
        break missingId;
      }

      id = R.id.availableBonusValue;
      TextView availableBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (availableBonusValue == null) {
        break missingId;
      }

      id = R.id.bonusApplied;
      TextView bonusApplied = ViewBindings.findChildViewById(rootView, id);
      if (bonusApplied == null) {
        break missingId;
      }

      id = R.id.bonusAppliedContainer;
      LinearLayout bonusAppliedContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusAppliedContainer == null) {
        break missingId;
      }

      id = R.id.bonusAppliedHintContainer;
      LinearLayout bonusAppliedHintContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusAppliedHintContainer == null) {
        break missingId;
      }

      id = R.id.bonusAppliedHintValue;
      TextView bonusAppliedHintValue = ViewBindings.findChildViewById(rootView, id);
      if (bonusAppliedHintValue == null) {
        break missingId;
      }

      id = R.id.bonusCurrency;
      TextView bonusCurrency = ViewBindings.findChildViewById(rootView, id);
      if (bonusCurrency == null) {
        break missingId;
      }

      id = R.id.bonusHint;
      TextView bonusHint = ViewBindings.findChildViewById(rootView, id);
      if (bonusHint == null) {
        break missingId;
      }

      id = R.id.bonusInput;
      // The lookup casts to the custom edit text type, so a plain edit text under this id would
      // throw at this assignment.
      CustomShopEditText bonusInput = ViewBindings.findChildViewById(rootView, id);
      if (bonusInput == null) {
        break missingId;
      }

      id = R.id.bonusInputLayout;
      LinearLayout bonusInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusInputLayout == null) {
        break missingId;
      }

      id = R.id.bonusSubtitle;
      TextView bonusSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusSubtitle == null) {
        break missingId;
      }

      id = R.id.cancelBonus;
      MaterialButton cancelBonus = ViewBindings.findChildViewById(rootView, id);
      if (cancelBonus == null) {
        break missingId;
      }

      id = R.id.title;
      // Last lookup; getting past it means all fifteen children were found.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the cast requires the root to be a
      // LinearLayout.
      return new CheckoutBonusPaymentBinding((LinearLayout) rootView, appliedMessageTitle,
          applyBonus, applyBonusSwitcher, availableBonusValue, bonusApplied, bonusAppliedContainer,
          bonusAppliedHintContainer, bonusAppliedHintValue, bonusCurrency, bonusHint, bonusInput,
          bonusInputLayout, bonusSubtitle, cancelBonus, title);
    }
    // The resource name makes the message readable, e.g. a missing cancel button is reported by
    // its id name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
