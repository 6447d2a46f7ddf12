/*
 * Binds one row of the sorting dialog, a RelativeLayout root with a check icon, a divider and a
 * title, to typed fields. A row comes either from inflating the layout or from binding an existing
 * view. Both paths finish in bind, which requires all three children.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class SortingDialogItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  private SortingDialogItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkIcon, @NonNull View divider, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.divider = divider;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortingDialogItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortingDialogItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root as the inflated row itself, which bind casts to RelativeLayout.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.sorting_dialog_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortingDialogItemLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run checkIcon, divider, title. The first one that is absent ends the block and is
    // the only one named in the exception.
    missingId: {
      id = R.id.checkIcon;
      // The target type is inferred from the variable, so a view with this id that is not an
      // ImageView raises ClassCastException here rather than returning null.
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SortingDialogItemLayoutBinding((RelativeLayout) rootView, checkIcon, divider,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
