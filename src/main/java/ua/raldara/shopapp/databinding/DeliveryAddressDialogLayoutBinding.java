/*
 * Binds the delivery address dialog layout: four CustomShopEditText inputs for street, house, room
 * and comment, plus a saveBtn text view. bind looks up the five ids in alphabetical field order
 * (comment, house, room, save, street) and builds the binding only when all five are present. The
 * first absent id stops the search and becomes the exception message. The inflate overloads supply
 * the root to bind.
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
import ua.raldara.shopapp.view.CustomShopEditText;

public final class DeliveryAddressDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four input fields use the app's CustomShopEditText type. findChildViewById returns a
   * generic type that is cast on assignment, so a layout element of another class fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final CustomShopEditText commentEt;

  @NonNull
  public final CustomShopEditText houseEt;

  @NonNull
  public final CustomShopEditText roomEt;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final CustomShopEditText streetEt;

  private DeliveryAddressDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomShopEditText commentEt, @NonNull CustomShopEditText houseEt,
      @NonNull CustomShopEditText roomEt, @NonNull TextView saveBtn,
      @NonNull CustomShopEditText streetEt) {
    this.rootView = rootView;
    this.commentEt = commentEt;
    this.houseEt = houseEt;
    this.roomEt = roomEt;
    this.saveBtn = saveBtn;
    this.streetEt = streetEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryAddressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryAddressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; attaching is done by addView below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.delivery_address_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryAddressDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.commentEt;
      // commentEt is checked first, so when several inputs are absent it is the one reported.
      CustomShopEditText commentEt = ViewBindings.findChildViewById(rootView, id);
      if (commentEt == null) {
        break missingId;
      }

      id = R.id.houseEt;
      CustomShopEditText houseEt = ViewBindings.findChildViewById(rootView, id);
      if (houseEt == null) {
        break missingId;
      }

      id = R.id.roomEt;
      CustomShopEditText roomEt = ViewBindings.findChildViewById(rootView, id);
      if (roomEt == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      // Declared as TextView, so any TextView subclass placed under this id in the layout
      // satisfies the lookup.
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.streetEt;
      CustomShopEditText streetEt = ViewBindings.findChildViewById(rootView, id);
      if (streetEt == null) {
        break missingId;
      }

      // Reached only after all five checks pass; the cast requires a LinearLayout root element.
      return new DeliveryAddressDialogLayoutBinding((LinearLayout) rootView, commentEt, houseEt,
          roomEt, saveBtn, streetEt);
    }
    // For example, if the first four ids resolve and streetEt does not, id holds R.id.streetEt,
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
