/*
 * Binds the self-delivery dialog layout. inflate builds R.layout.self_delivery_dialog_layout and
 * hands its root to bind. bind locates five required children and wraps them with the LinearLayout
 * root. Fields are final and assigned once in the private constructor, so a binding never changes
 * which views it points to.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class SelfDeliveryDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityName;

  /**
   * Typed as a LinearLayout container rather than a button class, so callers get ViewGroup methods
   * on it. It is a child found by id under the root, not the root itself.
   */
  @NonNull
  public final LinearLayout selectCityBtn;

  @NonNull
  public final TextView selectedWarehouseTv;

  /**
   * Held as a RelativeLayout. The lookup throws ClassCastException if the view with this id has
   * another type.
   */
  @NonNull
  public final RelativeLayout selfDeliveryBtn;

  @NonNull
  public final TextView selfDeliveryName;

  private SelfDeliveryDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cityName, @NonNull LinearLayout selectCityBtn,
      @NonNull TextView selectedWarehouseTv, @NonNull RelativeLayout selfDeliveryBtn,
      @NonNull TextView selfDeliveryName) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.selectCityBtn = selectCityBtn;
    this.selectedWarehouseTv = selectedWarehouseTv;
    this.selfDeliveryBtn = selfDeliveryBtn;
    this.selfDeliveryName = selfDeliveryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfDeliveryDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent. The result belongs to no hierarchy until the caller adds
    // or sets it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfDeliveryDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate, so the returned view is the layout root that bind
    // expects. When it is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.self_delivery_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfDeliveryDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go cityName, selectCityBtn, selectedWarehouseTv, selfDeliveryBtn, selfDeliveryName.
    // If selectedWarehouseTv is absent, id holds its id at the break and the last two views are
    // never searched.
    missingId: {
      id = R.id.cityName;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.selectCityBtn;
      LinearLayout selectCityBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectCityBtn == null) {
        break missingId;
      }

      id = R.id.selectedWarehouseTv;
      TextView selectedWarehouseTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedWarehouseTv == null) {
        break missingId;
      }

      id = R.id.selfDeliveryBtn;
      RelativeLayout selfDeliveryBtn = ViewBindings.findChildViewById(rootView, id);
      if (selfDeliveryBtn == null) {
        break missingId;
      }

      id = R.id.selfDeliveryName;
      TextView selfDeliveryName = ViewBindings.findChildViewById(rootView, id);
      if (selfDeliveryName == null) {
        break missingId;
      }

      return new SelfDeliveryDialogLayoutBinding((LinearLayout) rootView, cityName, selectCityBtn,
          selectedWarehouseTv, selfDeliveryBtn, selfDeliveryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
