/*
 * Ties the warehouse_search_bottom_sheet layout to seven typed fields: back and clear icons, a
 * cancel text, the search EditText, its header, a hint text and the RecyclerView of results. Both
 * inflate methods funnel into bind, which looks up the seven children one by one. bind throws
 * naming the first child that is absent, so a built binding holds all of them. getRoot gives the
 * LinearLayout root.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

/**
 * Holds the views of the warehouse search bottom sheet (warehouse_search_bottom_sheet), included by
 * map_fragment_layout.
 */
public final class WarehouseSearchBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final EditText searchEt;

  /**
   * A LinearLayout child found by id, distinct from the LinearLayout root; nothing here checks
   * what it contains.
   */
  @NonNull
  public final LinearLayout searchHeader;

  @NonNull
  public final TextView searchHint;

  /**
   * Only exposed here: nothing in the binding sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView warehouseRv;

  private WarehouseSearchBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backArrow, @NonNull TextView cancelBtn, @NonNull ImageView clearBtn,
      @NonNull EditText searchEt, @NonNull LinearLayout searchHeader, @NonNull TextView searchHint,
      @NonNull RecyclerView warehouseRv) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.cancelBtn = cancelBtn;
    this.clearBtn = clearBtn;
    this.searchEt = searchEt;
    this.searchHeader = searchHeader;
    this.searchHint = searchHint;
    this.warehouseRv = warehouseRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root's layout_* attributes are not turned into LayoutParams, so the
   * caller must set them when adding the root.
   */
  @NonNull
  public static WarehouseSearchBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseSearchBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides layout params; adding happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.warehouse_search_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseSearchBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Lookups run in field order. Example: if both searchEt and warehouseRv are absent, the block
    // breaks at searchEt. The exception then names only searchEt, and the later lookups never run.
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.searchEt;
      // An EditText is expected, so a view with this id of another type ends in
      // ClassCastException, not in the missing-view message.
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchHeader;
      LinearLayout searchHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchHeader == null) {
        break missingId;
      }

      id = R.id.searchHint;
      TextView searchHint = ViewBindings.findChildViewById(rootView, id);
      if (searchHint == null) {
        break missingId;
      }

      id = R.id.warehouseRv;
      RecyclerView warehouseRv = ViewBindings.findChildViewById(rootView, id);
      if (warehouseRv == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; anything else throws ClassCastException.
      return new WarehouseSearchBottomSheetBinding((LinearLayout) rootView, backArrow, cancelBtn,
          clearBtn, searchEt, searchHeader, searchHint, warehouseRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
