/*
 * Gives typed access to a filter option row: its root LinearLayout, the counter, the check box,
 * the title and a separate click area. Every route to an instance passes through bind. bind
 * resolves the four ids in a fixed order and fails on the first one it cannot find. The inflate
 * overloads only create the view tree and pass it on.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

/**
 * Holds the views of one filter option row (aggregation_option_item_layout): its check box, the
 * click area that toggles it, the title and the count.
 */
public final class AggregationOptionItemLayoutBinding implements ViewBinding {
  /**
   * Private; exposed only as the LinearLayout returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView counter;

  @NonNull
  public final View selectingCbClickArea;

  @NonNull
  public final CheckBox selectionCb;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind, so all four children are known to be non-null before they are stored.
   */
  private AggregationOptionItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView counter, @NonNull View selectingCbClickArea, @NonNull CheckBox selectionCb,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.counter = counter;
    this.selectingCbClickArea = selectingCbClickArea;
    this.selectionCb = selectionCb;
    this.title = title;
  }

  /**
   * Returns the concrete root type, sparing callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AggregationOptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a row with no parent: XML layout params are dropped and attaching is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AggregationOptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides layout params; adding happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.aggregation_option_item_layout, parent, false);
    // Adding here instead of inflating attached lets bind receive the row's own root rather than
    // the parent that attached inflation returns.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AggregationOptionItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.counter;
      // The result is cast to TextView on assignment, so a different view type with this id raises
      // ClassCastException rather than the missing-view error.
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.selectingCbClickArea;
      // Typed as plain View, so any widget with this id passes, unlike the TextView and CheckBox
      // lookups around it.
      View selectingCbClickArea = ViewBindings.findChildViewById(rootView, id);
      if (selectingCbClickArea == null) {
        break missingId;
      }

      id = R.id.selectionCb;
      CheckBox selectionCb = ViewBindings.findChildViewById(rootView, id);
      if (selectionCb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException if the view passed to bind is not a LinearLayout.
      return new AggregationOptionItemLayoutBinding((LinearLayout) rootView, counter,
          selectingCbClickArea, selectionCb, title);
    }
    // If selectionCb is missing, counter and selectingCbClickArea have already been found, id is
    // R.id.selectionCb, the message ends in id/selectionCb, and title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
