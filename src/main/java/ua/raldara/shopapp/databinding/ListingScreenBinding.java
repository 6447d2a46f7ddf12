/*
 * Collects the listing_screen views into one object rooted at a ConstraintLayout: the category and
 * product RecyclerViews, the filter scroller, the product count and title texts, the empty-state
 * layout, the swipe-to-refresh container, the toolbar and a guideline. inflate creates the
 * hierarchy and defers to bind. bind resolves the children in a fixed order and wraps the included
 * progress layout in its own binding. It either returns a fully populated instance or throws on
 * the first id it cannot find. The public fields are final and set only by the private
 * constructor, so a binding never changes which views it points to.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ua.raldara.shopapp.R;
import ua.raldara.shopapp.view.filter.FilterHorizontalScrollView;

public final class ListingScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categories;

  @NonNull
  public final LinearLayout emptyStateLayout;

  @NonNull
  public final FilterHorizontalScrollView filters;

  @NonNull
  public final RecyclerView products;

  @NonNull
  public final TextView productsCount;

  /**
   * The included layout is exposed as its own binding object, not as a raw View; its children are
   * reached through this field.
   */
  @NonNull
  public final FullScreenProgressLayoutBinding progress;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline toastAnchor;

  @NonNull
  public final MaterialToolbar toolbar;

  private ListingScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categories, @NonNull LinearLayout emptyStateLayout,
      @NonNull FilterHorizontalScrollView filters, @NonNull RecyclerView products,
      @NonNull TextView productsCount, @NonNull FullScreenProgressLayoutBinding progress,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView title,
      @NonNull Guideline toastAnchor, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.categories = categories;
    this.emptyStateLayout = emptyStateLayout;
    this.filters = filters;
    this.products = products;
    this.productsCount = productsCount;
    this.progress = progress;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.toastAnchor = toastAnchor;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root; attaching
    // is done separately so the method can still bind and return the inflated view.
    View root = inflater.inflate(R.layout.listing_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first failure, so when several views are
      // absent only the earliest is reported; for example, a missing products view hides a missing
      // toolbar.
      id = R.id.categories;
      RecyclerView categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.emptyStateLayout;
      LinearLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.filters;
      FilterHorizontalScrollView filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.products;
      RecyclerView products = ViewBindings.findChildViewById(rootView, id);
      if (products == null) {
        break missingId;
      }

      id = R.id.productsCount;
      TextView productsCount = ViewBindings.findChildViewById(rootView, id);
      if (productsCount == null) {
        break missingId;
      }

      id = R.id.progress;
      // The progress view is looked up as a plain View because
      // FullScreenProgressLayoutBinding.bind takes the included root and resolves its own
      // children; any exception it throws propagates before swipeRefresh and the later ids are
      // checked.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      FullScreenProgressLayoutBinding binding_progress = FullScreenProgressLayoutBinding.bind(progress);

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

      id = R.id.toastAnchor;
      Guideline toastAnchor = ViewBindings.findChildViewById(rootView, id);
      if (toastAnchor == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout is unchecked; a root of another type throws
      // ClassCastException only after every child lookup has succeeded.
      return new ListingScreenBinding((ConstraintLayout) rootView, categories, emptyStateLayout,
          filters, products, productsCount, binding_progress, swipeRefresh, title, toastAnchor,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
