/*
 * Binds the chip layout's root LinearLayout and its two children to typed fields. Instances come
 * only from bind, which looks up every required id and throws if one is absent. Any existing
 * binding therefore has all fields set, and both inflate overloads end in bind.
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
 * Holds the two views of the aggregation_in_scroll_view_layout layout: the chip text and its clear
 * button.
 */
public final class AggregationInScrollViewLayoutBinding implements ViewBinding {
  /**
   * Private; callers reach the root through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final TextView filterBtnText;

  /**
   * Private so that only bind, after finding every view, can create an instance.
   */
  private AggregationInScrollViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearBtn, @NonNull TextView filterBtnText) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.filterBtnText = filterBtnText;
  }

  /**
   * Declared as LinearLayout rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes produce no layout params, so whichever
   * container later adds the view decides its size.
   */
  @NonNull
  public static AggregationInScrollViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AggregationInScrollViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides layout params; adding happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.aggregation_in_scroll_view_layout, parent, false);
    // Adding after inflation, rather than inflating with attach set to true, keeps root pointing
    // at the layout itself, which bind needs; attached inflation would return the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AggregationInScrollViewLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.clearBtn;
      // The generic lookup is cast to ImageView on assignment, so a view of another type carrying
      // this id throws ClassCastException instead of breaking out.
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.filterBtnText;
      TextView filterBtnText = ViewBindings.findChildViewById(rootView, id);
      if (filterBtnText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new AggregationInScrollViewLayoutBinding((LinearLayout) rootView, clearBtn,
          filterBtnText);
    }
    // If filterBtnText is absent, id still holds R.id.filterBtnText here, and the message ends in
    // id/filterBtnText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
