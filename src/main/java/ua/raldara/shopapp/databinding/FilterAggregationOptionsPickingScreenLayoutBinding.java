/*
 * Inflates the filter_aggregation_options_picking_screen_layout resource and holds typed
 * references to its LinearLayout root and eleven child views. Both inflate overloads finish in
 * bind, which can also be called on its own for a view tree that already exists. bind resolves
 * every child by id before the private constructor runs. An instance therefore exists only when
 * all eleven children were found; otherwise bind throws rather than returning a partly filled
 * object.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;
import ua.raldara.shopapp.view.CircleCounterView;

public final class FilterAggregationOptionsPickingScreenLayoutBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout acceptFilterBtn;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final RelativeLayout bottomContent;

  @NonNull
  public final TextView btnCounter;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final TextView clearFilterBtn;

  @NonNull
  public final CircleCounterView counter;

  @NonNull
  public final LinearLayout noResultContent;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final RecyclerView selectingRv;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private FilterAggregationOptionsPickingScreenLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout acceptFilterBtn, @NonNull ImageView backArrow,
      @NonNull RelativeLayout bottomContent, @NonNull TextView btnCounter,
      @NonNull ImageView clearBtn, @NonNull TextView clearFilterBtn,
      @NonNull CircleCounterView counter, @NonNull LinearLayout noResultContent,
      @NonNull EditText searchEt, @NonNull RecyclerView selectingRv, @NonNull TextView title) {
    this.rootView = rootView;
    this.acceptFilterBtn = acceptFilterBtn;
    this.backArrow = backArrow;
    this.bottomContent = bottomContent;
    this.btnCounter = btnCounter;
    this.clearBtn = clearBtn;
    this.clearFilterBtn = clearFilterBtn;
    this.counter = counter;
    this.noResultContent = noResultContent;
    this.searchEt = searchEt;
    this.selectingRv = selectingRv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterAggregationOptionsPickingScreenLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterAggregationOptionsPickingScreenLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root rather than the
    // parent, and bind needs that root. A non-null parent still lets the inflater build layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.filter_aggregation_options_picking_screen_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterAggregationOptionsPickingScreenLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Each failed lookup leaves the labelled block with id still holding the id it searched for,
    // and the code after the block reports that id. Checks run in the listed order: if backArrow
    // and title are both absent, the error names backArrow, because the block is left before title
    // is looked up.
    missingId: {
      id = R.id.acceptFilterBtn;
      // findChildViewById returns null when no view under rootView carries the id, which sends
      // control to the error path.
      RelativeLayout acceptFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptFilterBtn == null) {
        break missingId;
      }

      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.bottomContent;
      RelativeLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.btnCounter;
      TextView btnCounter = ViewBindings.findChildViewById(rootView, id);
      if (btnCounter == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.clearFilterBtn;
      TextView clearFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterBtn == null) {
        break missingId;
      }

      id = R.id.counter;
      CircleCounterView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.noResultContent;
      LinearLayout noResultContent = ViewBindings.findChildViewById(rootView, id);
      if (noResultContent == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.selectingRv;
      RecyclerView selectingRv = ViewBindings.findChildViewById(rootView, id);
      if (selectingRv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; another root type fails here with
      // ClassCastException, not with the missing-view error.
      return new FilterAggregationOptionsPickingScreenLayoutBinding((LinearLayout) rootView,
          acceptFilterBtn, backArrow, bottomContent, btnCounter, clearBtn, clearFilterBtn, counter,
          noResultContent, searchEt, selectingRv, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the child instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
