/*
 * Binds the checkout_choose_time layout, whose LinearLayout root also serves as the timeLayout
 * container. It exposes the delivery switcher container, the select-time row, the switch for the
 * "now" choice, the time text and label, an arrow icon and two spacer views. inflate creates the
 * views and calls bind, which looks up the eight children in order and throws with the first
 * missing one's resource name. The root is reused for timeLayout rather than looked up, because
 * child lookups start below the root.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class CheckoutChooseTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View with no widget type, used only for spacing in the layout.
   */
  @NonNull
  public final View bottomSpacing;

  @NonNull
  public final LinearLayout deliverySwitcherContainer;

  @NonNull
  public final LinearLayout selectTimeLayout;

  @NonNull
  public final SwitchCompat switcherNow;

  @NonNull
  public final TextView timeData;

  /**
   * Divider kept as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View timeDataDivider;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final ImageView timeLabelArrow;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout timeLayout;

  private CheckoutChooseTimeBinding(@NonNull LinearLayout rootView, @NonNull View bottomSpacing,
      @NonNull LinearLayout deliverySwitcherContainer, @NonNull LinearLayout selectTimeLayout,
      @NonNull SwitchCompat switcherNow, @NonNull TextView timeData, @NonNull View timeDataDivider,
      @NonNull TextView timeLabel, @NonNull ImageView timeLabelArrow,
      @NonNull LinearLayout timeLayout) {
    this.rootView = rootView;
    this.bottomSpacing = bottomSpacing;
    this.deliverySwitcherContainer = deliverySwitcherContainer;
    this.selectTimeLayout = selectTimeLayout;
    this.switcherNow = switcherNow;
    this.timeData = timeData;
    this.timeDataDivider = timeDataDivider;
    this.timeLabel = timeLabel;
    this.timeLabelArrow = timeLabelArrow;
    this.timeLayout = timeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutChooseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutChooseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.checkout_choose_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutChooseTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break carries the id of the child that was absent.
    missingId: {
      id = R.id.bottomSpacing;
      // Typed as View, so any view with this id satisfies the check; only absence breaks out.
      View bottomSpacing = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacing == null) {
        break missingId;
      }

      id = R.id.deliverySwitcherContainer;
      LinearLayout deliverySwitcherContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliverySwitcherContainer == null) {
        break missingId;
      }

      id = R.id.selectTimeLayout;
      LinearLayout selectTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeLayout == null) {
        break missingId;
      }

      id = R.id.switcherNow;
      // The generic lookup casts to SwitchCompat, so a different widget under this id throws
      // ClassCastException here.
      SwitchCompat switcherNow = ViewBindings.findChildViewById(rootView, id);
      if (switcherNow == null) {
        break missingId;
      }

      id = R.id.timeData;
      TextView timeData = ViewBindings.findChildViewById(rootView, id);
      if (timeData == null) {
        break missingId;
      }

      id = R.id.timeDataDivider;
      View timeDataDivider = ViewBindings.findChildViewById(rootView, id);
      if (timeDataDivider == null) {
        break missingId;
      }

      id = R.id.timeLabel;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.timeLabelArrow;
      ImageView timeLabelArrow = ViewBindings.findChildViewById(rootView, id);
      if (timeLabelArrow == null) {
        break missingId;
      }

      // The root is taken as timeLayout because findChildViewById does not match the root itself.
      // This cast comes after all lookups, so missing children are reported before a wrong root
      // type.
      LinearLayout timeLayout = (LinearLayout) rootView;

      // rootView and timeLayout receive the same instance.
      return new CheckoutChooseTimeBinding((LinearLayout) rootView, bottomSpacing,
          deliverySwitcherContainer, selectTimeLayout, switcherNow, timeData, timeDataDivider,
          timeLabel, timeLabelArrow, timeLayout);
    }
    // Reached only by a break, with id naming the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
