/*
 * Binds one filter group layout: inflate builds R.layout.item_filter_group_layout, and bind
 * fetches its header and footer containers, labels, toggle image and item RecyclerView in a fixed
 * order, storing them in final fields. The first absent ID stops the search and is reported by
 * resource name in a NullPointerException, while a view of the wrong class fails with
 * ClassCastException at its assignment.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

/**
 * Each public field is a direct reference into the inflated tree; the object does no lookups after
 * bind, so holding it keeps those views reachable.
 */
public final class ItemFilterGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final RecyclerView filterItems;

  @NonNull
  public final TextView filterName;

  @NonNull
  public final ImageView filterToggle;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView footerTitle;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Called only from bind, with arguments already checked non-null.
   */
  private ItemFilterGroupLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull RecyclerView filterItems, @NonNull TextView filterName,
      @NonNull ImageView filterToggle, @NonNull LinearLayout footerLayout,
      @NonNull TextView footerTitle, @NonNull LinearLayout headerLayout) {
    this.rootView = rootView;
    this.count = count;
    this.filterItems = filterItems;
    this.filterName = filterName;
    this.filterToggle = filterToggle;
    this.footerLayout = footerLayout;
    this.footerTitle = footerTitle;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root layout params from that parent and
    // keeps root as the returned view; the explicit addView then attaches it when asked.
    View root = inflater.inflate(R.layout.item_filter_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterGroupLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its ID below.
    int id;
    // id is overwritten before each lookup, so on a break it holds the ID that failed, e.g.
    // R.id.footerTitle if only that view is missing, after count through footerLayout were found.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.filterItems;
      RecyclerView filterItems = ViewBindings.findChildViewById(rootView, id);
      if (filterItems == null) {
        break missingId;
      }

      id = R.id.filterName;
      TextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      id = R.id.filterToggle;
      ImageView filterToggle = ViewBindings.findChildViewById(rootView, id);
      if (filterToggle == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footerTitle;
      TextView footerTitle = ViewBindings.findChildViewById(rootView, id);
      if (footerTitle == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // All seven views were found; rootView must be a LinearLayout or the cast throws.
      return new ItemFilterGroupLayoutBinding((LinearLayout) rootView, count, filterItems,
          filterName, filterToggle, footerLayout, footerTitle, headerLayout);
    }
    // Converts the failing ID to its resource name for the message; an ID with no resource entry
    // throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
