/*
 * Binds the orders history tabs layout, whose root is a RelativeLayout, to typed fields. inflate
 * loads the layout and passes its root to bind. bind resolves four child ids in order and throws a
 * NullPointerException naming the first absent one. The container field is not looked up: it is
 * the root view itself, so container and getRoot return the same object.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class OrdersHistoryTabsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View centerOfSelector;

  /**
   * This is the same object as rootView; bind assigns it from the root rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView firstTab;

  @NonNull
  public final TextView secondTab;

  @NonNull
  public final View selectedDeliverySlider;

  private OrdersHistoryTabsBinding(@NonNull RelativeLayout rootView,
      @NonNull View centerOfSelector, @NonNull RelativeLayout container,
      @NonNull TextView firstTab, @NonNull TextView secondTab,
      @NonNull View selectedDeliverySlider) {
    this.rootView = rootView;
    this.centerOfSelector = centerOfSelector;
    this.container = container;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.selectedDeliverySlider = selectedDeliverySlider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersHistoryTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersHistoryTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the tabs root rather than parent; parent
    // only provides LayoutParams.
    View root = inflater.inflate(R.layout.orders_history_tabs, parent, false);
    // A true attachToParent requires a non-null parent, because the add happens here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersHistoryTabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.centerOfSelector;
      View centerOfSelector = ViewBindings.findChildViewById(rootView, id);
      if (centerOfSelector == null) {
        break missingId;
      }

      // The root is cast and used directly rather than looked up, because findChildViewById
      // searches only descendants and would never return the root. A root that is not a
      // RelativeLayout fails here with a ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.firstTab;
      TextView firstTab = ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.secondTab;
      TextView secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.selectedDeliverySlider;
      View selectedDeliverySlider = ViewBindings.findChildViewById(rootView, id);
      if (selectedDeliverySlider == null) {
        break missingId;
      }

      return new OrdersHistoryTabsBinding((RelativeLayout) rootView, centerOfSelector, container,
          firstTab, secondTab, selectedDeliverySlider);
    }
    // id holds the last attempted lookup. Setting container assigns no id, so the message can only
    // name centerOfSelector, firstTab, secondTab or selectedDeliverySlider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
