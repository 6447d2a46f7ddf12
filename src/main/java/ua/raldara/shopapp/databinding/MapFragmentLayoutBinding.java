/*
 * Binds map_fragment_layout: a RelativeLayout root with a back arrow image, a RelativeLayout
 * toolbar, a plain view field named test, and two included layouts, progress and
 * warehouseSearchBottomSheet, each wrapped in its own binding. inflate builds the hierarchy and
 * hands it to bind. bind resolves the five children in order and fails on the first absent id,
 * naming it by its resource name.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class MapFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final FullScreenProgressLayoutBinding progress;

  @NonNull
  public final View test;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Exposed as a nested binding; the bottom sheet's inner views are reached through this object's
   * own fields.
   */
  @NonNull
  public final WarehouseSearchBottomSheetBinding warehouseSearchBottomSheet;

  private MapFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backArrow, @NonNull FullScreenProgressLayoutBinding progress,
      @NonNull View test, @NonNull RelativeLayout toolbar,
      @NonNull WarehouseSearchBottomSheetBinding warehouseSearchBottomSheet) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.progress = progress;
    this.test = test;
    this.toolbar = toolbar;
    this.warehouseSearchBottomSheet = warehouseSearchBottomSheet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The nested bind runs as soon as progress is found, so any exception it throws surfaces
      // before test, toolbar and the bottom sheet are checked.
      FullScreenProgressLayoutBinding binding_progress = FullScreenProgressLayoutBinding.bind(progress);

      id = R.id.test;
      View test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warehouseSearchBottomSheet;
      // Fetched as a plain View and then wrapped, as with progress; this is the last lookup, so
      // reaching the constructor means all five ids resolved.
      View warehouseSearchBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (warehouseSearchBottomSheet == null) {
        break missingId;
      }
      WarehouseSearchBottomSheetBinding binding_warehouseSearchBottomSheet = WarehouseSearchBottomSheetBinding.bind(warehouseSearchBottomSheet);

      return new MapFragmentLayoutBinding((RelativeLayout) rootView, backArrow, binding_progress,
          test, toolbar, binding_warehouseSearchBottomSheet);
    }
    // Whichever lookup broke out, id holds that view's id; e.g. an absent toolbar gives a message
    // ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
