/*
 * Inflates filter_horizontal_scroll_view_layout and holds typed references to its FrameLayout root
 * and eight child views. inflate leads to bind, which looks each child up by id. bind builds the
 * instance only after all eight are found, and otherwise throws naming the first id that was not
 * found.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;
import ua.raldara.shopapp.view.CircleCounterView;

public final class FilterHorizontalScrollViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout aggregationsContainer;

  @NonNull
  public final RelativeLayout filterBtn;

  @NonNull
  public final TextView filterBtnText;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final CircleCounterView filtersCounter;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View smallRedIndicator;

  @NonNull
  public final LinearLayout sortingBtn;

  @NonNull
  public final TextView sortingTitle;

  /**
   * Private; only bind creates instances, once every lookup has succeeded.
   */
  private FilterHorizontalScrollViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout aggregationsContainer, @NonNull RelativeLayout filterBtn,
      @NonNull TextView filterBtnText, @NonNull ImageView filterIcon,
      @NonNull CircleCounterView filtersCounter, @NonNull View smallRedIndicator,
      @NonNull LinearLayout sortingBtn, @NonNull TextView sortingTitle) {
    this.rootView = rootView;
    this.aggregationsContainer = aggregationsContainer;
    this.filterBtn = filterBtn;
    this.filterBtnText = filterBtnText;
    this.filterIcon = filterIcon;
    this.filtersCounter = filtersCounter;
    this.smallRedIndicator = smallRedIndicator;
    this.sortingBtn = sortingBtn;
    this.sortingTitle = sortingTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterHorizontalScrollViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds getRoot() to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterHorizontalScrollViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind needs. When
    // attachToParent is true the root is added to parent right after, so parent must not be null
    // then.
    View root = inflater.inflate(R.layout.filter_horizontal_scroll_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterHorizontalScrollViewLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // A failed lookup breaks out of this block with id set to the id just searched, so the throw
    // below reports it. For example, a tree lacking filterIcon passes the first three checks and
    // exits on the fourth; sortingBtn and sortingTitle are never looked up.
    missingId: {
      id = R.id.aggregationsContainer;
      LinearLayout aggregationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (aggregationsContainer == null) {
        break missingId;
      }

      id = R.id.filterBtn;
      RelativeLayout filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.filterBtnText;
      TextView filterBtnText = ViewBindings.findChildViewById(rootView, id);
      if (filterBtnText == null) {
        break missingId;
      }

      id = R.id.filterIcon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.filtersCounter;
      CircleCounterView filtersCounter = ViewBindings.findChildViewById(rootView, id);
      if (filtersCounter == null) {
        break missingId;
      }

      id = R.id.smallRedIndicator;
      View smallRedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (smallRedIndicator == null) {
        break missingId;
      }

      id = R.id.sortingBtn;
      LinearLayout sortingBtn = ViewBindings.findChildViewById(rootView, id);
      if (sortingBtn == null) {
        break missingId;
      }

      id = R.id.sortingTitle;
      TextView sortingTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortingTitle == null) {
        break missingId;
      }

      // Casting the root to FrameLayout fails with ClassCastException if the tree has another root
      // type.
      return new FilterHorizontalScrollViewLayoutBinding((FrameLayout) rootView,
          aggregationsContainer, filterBtn, filterBtnText, filterIcon, filtersCounter,
          smallRedIndicator, sortingBtn, sortingTitle);
    }
    // The resource name, not the integer id, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
