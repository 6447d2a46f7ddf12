/*
 * Collects the views of the order_result_activity_layout resource into one object, so callers
 * reach each required child through a typed final field instead of looking it up by ID. Both
 * inflate overloads inflate the layout and hand the root to bind. bind looks up every field's ID
 * under that root, stops at the first one that is not found and throws, and otherwise passes all
 * the views to the private constructor. A binding is therefore either complete or never returned.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class OrderResultActivityLayoutBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView because bind casts the root to that class; a layout whose
   * top element is anything else makes bind throw ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView contactArrow;

  @NonNull
  public final TextView contactLabel;

  @NonNull
  public final TextView contactPhone;

  /**
   * Unlike most fields this is a ConstraintLayout, so a view with this ID of another class fails
   * at its assignment in bind with ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout contactsBlock;

  @NonNull
  public final TextView deliveryAddress;

  @NonNull
  public final View deliveryDivider;

  @NonNull
  public final TextView deliveryMethod;

  @NonNull
  public final TextView exitBtn;

  @NonNull
  public final View orderDivider;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final View orderSuccessDivider;

  @NonNull
  public final TextView orderSuccessText;

  @NonNull
  public final TextView orderSuccessTitle;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final TextView shopWorkDay;

  @NonNull
  public final TextView shopWorkTime;

  @NonNull
  public final TextView shopWorkTimeLabel;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null; the constructor only stores them.
   */
  private OrderResultActivityLayoutBinding(@NonNull ScrollView rootView,
      @NonNull ImageView contactArrow, @NonNull TextView contactLabel,
      @NonNull TextView contactPhone, @NonNull ConstraintLayout contactsBlock,
      @NonNull TextView deliveryAddress, @NonNull View deliveryDivider,
      @NonNull TextView deliveryMethod, @NonNull TextView exitBtn, @NonNull View orderDivider,
      @NonNull TextView orderNumber, @NonNull View orderSuccessDivider,
      @NonNull TextView orderSuccessText, @NonNull TextView orderSuccessTitle,
      @NonNull TextView orderTitle, @NonNull TextView shopWorkDay, @NonNull TextView shopWorkTime,
      @NonNull TextView shopWorkTimeLabel) {
    this.rootView = rootView;
    this.contactArrow = contactArrow;
    this.contactLabel = contactLabel;
    this.contactPhone = contactPhone;
    this.contactsBlock = contactsBlock;
    this.deliveryAddress = deliveryAddress;
    this.deliveryDivider = deliveryDivider;
    this.deliveryMethod = deliveryMethod;
    this.exitBtn = exitBtn;
    this.orderDivider = orderDivider;
    this.orderNumber = orderNumber;
    this.orderSuccessDivider = orderSuccessDivider;
    this.orderSuccessText = orderSuccessText;
    this.orderSuccessTitle = orderSuccessTitle;
    this.orderTitle = orderTitle;
    this.shopWorkDay = shopWorkDay;
    this.shopWorkTime = shopWorkTime;
    this.shopWorkTimeLabel = shopWorkTimeLabel;
  }

  /**
   * Narrows the interface's View return type to ScrollView, so callers can use scrolling methods
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot build layout params from a container, so the root's
   * layout_* attributes are not turned into params here.
   */
  @NonNull
  public static OrderResultActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderResultActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, while adding the
    // root is left to the check below; bind therefore always receives the inflated root itself.
    View root = inflater.inflate(R.layout.order_result_activity_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderResultActivityLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds that view's ID for the error message.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the throw.
    // Lookups run in field order, so if several views are absent only the first is reported: with
    // deliveryMethod and orderTitle both missing, the message names deliveryMethod.
    missingId: {
      id = R.id.contactArrow;
      // findChildViewById searches the descendants of rootView, so an ID carried by rootView
      // itself never matches.
      ImageView contactArrow = ViewBindings.findChildViewById(rootView, id);
      if (contactArrow == null) {
        break missingId;
      }

      id = R.id.contactLabel;
      TextView contactLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactLabel == null) {
        break missingId;
      }

      id = R.id.contactPhone;
      TextView contactPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPhone == null) {
        break missingId;
      }

      id = R.id.contactsBlock;
      ConstraintLayout contactsBlock = ViewBindings.findChildViewById(rootView, id);
      if (contactsBlock == null) {
        break missingId;
      }

      id = R.id.deliveryAddress;
      TextView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.deliveryDivider;
      View deliveryDivider = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDivider == null) {
        break missingId;
      }

      id = R.id.deliveryMethod;
      TextView deliveryMethod = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethod == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      TextView exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.orderDivider;
      View orderDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderDivider == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.orderSuccessDivider;
      View orderSuccessDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderSuccessDivider == null) {
        break missingId;
      }

      id = R.id.orderSuccessText;
      TextView orderSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (orderSuccessText == null) {
        break missingId;
      }

      id = R.id.orderSuccessTitle;
      TextView orderSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderSuccessTitle == null) {
        break missingId;
      }

      id = R.id.orderTitle;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.shopWorkDay;
      TextView shopWorkDay = ViewBindings.findChildViewById(rootView, id);
      if (shopWorkDay == null) {
        break missingId;
      }

      id = R.id.shopWorkTime;
      TextView shopWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (shopWorkTime == null) {
        break missingId;
      }

      id = R.id.shopWorkTimeLabel;
      TextView shopWorkTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (shopWorkTimeLabel == null) {
        break missingId;
      }

      // bind can be called directly with any view, so a root that is not a ScrollView throws
      // ClassCastException here, after every lookup has already passed.
      return new OrderResultActivityLayoutBinding((ScrollView) rootView, contactArrow, contactLabel,
          contactPhone, contactsBlock, deliveryAddress, deliveryDivider, deliveryMethod, exitBtn,
          orderDivider, orderNumber, orderSuccessDivider, orderSuccessText, orderSuccessTitle,
          orderTitle, shopWorkDay, shopWorkTime, shopWorkTimeLabel);
    }
    // Turns the numeric ID into its resource name for a readable message; an ID these resources do
    // not know makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
