/*
 * Inflates filter_price_dialog_layout and holds typed references to its RelativeLayout root and
 * three children, one of them a PriceRangePicker. bind finds each child by id and returns an
 * instance only when all three exist; otherwise it throws, naming the first absent id.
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
import ua.raldara.shopapp.view.filter.PriceRangePicker;

public final class FilterPriceDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout acceptFilterBtn;

  @NonNull
  public final TextView btnCounter;

  @NonNull
  public final PriceRangePicker priceRange;

  /**
   * Only bind calls this, after all three lookups have succeeded.
   */
  private FilterPriceDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout acceptFilterBtn, @NonNull TextView btnCounter,
      @NonNull PriceRangePicker priceRange) {
    this.rootView = rootView;
    this.acceptFilterBtn = acceptFilterBtn;
    this.btnCounter = btnCounter;
    this.priceRange = priceRange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterPriceDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterPriceDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root rather than parent. The
    // attach, if asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_price_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterPriceDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Lookups run in the order acceptFilterBtn, btnCounter, priceRange. If btnCounter is missing,
    // the block is left with id holding its id, and priceRange is not checked.
    missingId: {
      id = R.id.acceptFilterBtn;
      RelativeLayout acceptFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptFilterBtn == null) {
        break missingId;
      }

      id = R.id.btnCounter;
      TextView btnCounter = ViewBindings.findChildViewById(rootView, id);
      if (btnCounter == null) {
        break missingId;
      }

      id = R.id.priceRange;
      PriceRangePicker priceRange = ViewBindings.findChildViewById(rootView, id);
      if (priceRange == null) {
        break missingId;
      }

      // Needs a RelativeLayout root; any other root type throws ClassCastException here.
      return new FilterPriceDialogLayoutBinding((RelativeLayout) rootView, acceptFilterBtn,
          btnCounter, priceRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
