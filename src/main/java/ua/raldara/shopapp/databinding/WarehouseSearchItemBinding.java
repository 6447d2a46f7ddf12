/*
 * Ties one row of the warehouse_search_item layout to typed fields: a gap view, an icon and a
 * title under a LinearLayout root. Inflation always ends in bind, which finds the three children
 * by id in order. bind throws naming the first absent child, so a built binding holds every view.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

/**
 * Holds the views of one warehouse search row (warehouse_search_item).
 */
public final class WarehouseSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget carrying this id is accepted, and only View methods such as
   * visibility are available on it.
   */
  @NonNull
  public final View bottomGap;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private WarehouseSearchItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomGap,
      @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomGap = bottomGap;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root's layout_* attributes are not applied. For a list row, the overload
   * with a parent and attachToParent false keeps them.
   */
  @NonNull
  public static WarehouseSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides layout params; adding happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.warehouse_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseSearchItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Example: with bottomGap present and icon absent, id is R.id.icon at the break and title is
      // never looked up.
      id = R.id.bottomGap;
      View bottomGap = ViewBindings.findChildViewById(rootView, id);
      if (bottomGap == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException unless the row's root is a LinearLayout.
      return new WarehouseSearchItemBinding((LinearLayout) rootView, bottomGap, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
