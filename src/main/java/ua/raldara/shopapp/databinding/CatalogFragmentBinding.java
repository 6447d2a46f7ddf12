/*
 * Holds typed references to the views of the catalog_fragment layout, so callers reach them
 * without repeated lookups. Both inflate methods end in bind, and a caller holding an already
 * inflated root can call bind directly. bind finds the six required children in a fixed order and
 * wraps the included search view in its own binding. Only then does it build the instance; a
 * missing view stops it with an exception that names the missing resource id.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import ua.raldara.shopapp.R;

public final class CatalogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categories;

  @NonNull
  public final MaterialButton categoryBtn;

  @NonNull
  public final ShimmerFrameLayout categoryBtnSkeleton;

  @NonNull
  public final RecyclerView filters;

  /**
   * Nested binding for the included search layout, built in bind from the view found under
   * R.id.search rather than holding that view itself.
   */
  @NonNull
  public final SearchInputLayoutBinding search;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private CatalogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categories, @NonNull MaterialButton categoryBtn,
      @NonNull ShimmerFrameLayout categoryBtnSkeleton, @NonNull RecyclerView filters,
      @NonNull SearchInputLayoutBinding search, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.categories = categories;
    this.categoryBtn = categoryBtn;
    this.categoryBtnSkeleton = categoryBtnSkeleton;
    this.filters = filters;
    this.search = search;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attaching is
    // always left to the next step; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.catalog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a break leaves this block, id still holds
    // the first view that was not found and the message below names exactly that one.
    missingId: {
      id = R.id.categories;
      RecyclerView categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.categoryBtn;
      MaterialButton categoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (categoryBtn == null) {
        break missingId;
      }

      id = R.id.categoryBtnSkeleton;
      ShimmerFrameLayout categoryBtnSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (categoryBtnSkeleton == null) {
        break missingId;
      }

      id = R.id.filters;
      RecyclerView filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.search;
      // Looked up as a plain View, because the child binding below takes any view and resolves its
      // own contents.
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      // Runs before swipeRefresh is looked up, so any exception thrown while binding the search
      // layout propagates before a missing swipeRefresh could be reported.
      SearchInputLayoutBinding binding_search = SearchInputLayoutBinding.bind(search);

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose top view is not a ConstraintLayout fails here
      // with ClassCastException even after every child was found.
      return new CatalogFragmentBinding((ConstraintLayout) rootView, categories, categoryBtn,
          categoryBtnSkeleton, filters, binding_search, swipeRefresh);
    }
    // Turns the numeric id into its resource name, so a missing filters list is reported by name
    // instead of as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
