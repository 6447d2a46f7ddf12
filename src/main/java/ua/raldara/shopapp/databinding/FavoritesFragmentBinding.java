/*
 * Binds the favorites screen layout: eleven children under a LinearLayout root. They include two
 * RecyclerViews, products and seenProducts, with a seenProductsLabel, a SwipeRefreshLayout, a
 * CircleCounterView counter, a RelativeLayout header, an emptyView LinearLayout, a spacer View,
 * and the back, clearAll and title views. bind looks up every child by id, in alphabetical id
 * order, and builds the binding only when all eleven are present. The first missing one aborts
 * with a NullPointerException naming it. Callers reach the views through the public final fields,
 * which stay tied to the tree bound at construction.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;
import ua.raldara.shopapp.view.CircleCounterView;

public final class FavoritesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView clearAll;

  @NonNull
  public final CircleCounterView counter;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RecyclerView products;

  @NonNull
  public final RecyclerView seenProducts;

  @NonNull
  public final TextView seenProductsLabel;

  /**
   * spacer is a plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView title;

  private FavoritesFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView clearAll, @NonNull CircleCounterView counter,
      @NonNull LinearLayout emptyView, @NonNull RelativeLayout header,
      @NonNull RecyclerView products, @NonNull RecyclerView seenProducts,
      @NonNull TextView seenProductsLabel, @NonNull View spacer,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.clearAll = clearAll;
    this.counter = counter;
    this.emptyView = emptyView;
    this.header = header;
    this.products = products;
    this.seenProducts = seenProducts;
    this.seenProductsLabel = seenProductsLabel;
    this.spacer = spacer;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated LinearLayout, not the parent, reaches bind. A given
    // parent only supplies layout params until addView below attaches the root. Passing
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.favorites_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break names the first absent view. For example, if
    // products and seenProducts are both missing, the first five lookups succeed, id is
    // R.id.products when the block breaks, and seenProducts is never checked.
    missingId: {
      id = R.id.back;
      // findChildViewById searches every view below rootView, so a child nested inside another
      // container is found as well as a direct child.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clearAll;
      TextView clearAll = ViewBindings.findChildViewById(rootView, id);
      if (clearAll == null) {
        break missingId;
      }

      id = R.id.counter;
      CircleCounterView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.products;
      // products and seenProducts share a type but have separate ids, so each must exist on its
      // own for the binding to be built.
      RecyclerView products = ViewBindings.findChildViewById(rootView, id);
      if (products == null) {
        break missingId;
      }

      id = R.id.seenProducts;
      RecyclerView seenProducts = ViewBindings.findChildViewById(rootView, id);
      if (seenProducts == null) {
        break missingId;
      }

      id = R.id.seenProductsLabel;
      TextView seenProductsLabel = ViewBindings.findChildViewById(rootView, id);
      if (seenProductsLabel == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException before a
      // binding exists.
      return new FavoritesFragmentBinding((LinearLayout) rootView, back, clearAll, counter,
          emptyView, header, products, seenProducts, seenProductsLabel, spacer, swipeRefresh, title);
    }
    // The id left by the break becomes its resource name for the message. In the case above the
    // message ends in id/products.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
