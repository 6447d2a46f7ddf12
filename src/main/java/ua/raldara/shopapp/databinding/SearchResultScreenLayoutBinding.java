/*
 * Binds the search result screen: a LinearLayout root holding a toolbar, a filter strip of the
 * app's FilterHorizontalScrollView type, a product count label and the results RecyclerView. Both
 * inflate overloads end in bind, which resolves all four children by id. bind returns a binding
 * only when each child is present; otherwise it throws a NullPointerException that names the first
 * missing one. Callers then configure these views directly through the public final fields.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ua.raldara.shopapp.R;
import ua.raldara.shopapp.view.filter.FilterHorizontalScrollView;

public final class SearchResultScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own view class, so the layout must use that class at this id; a different
   * view type there would throw ClassCastException on assignment in bind.
   */
  @NonNull
  public final FilterHorizontalScrollView filteringView;

  @NonNull
  public final TextView productsCount;

  @NonNull
  public final RecyclerView searchResultRv;

  @NonNull
  public final MaterialToolbar toolbar;

  private SearchResultScreenLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FilterHorizontalScrollView filteringView, @NonNull TextView productsCount,
      @NonNull RecyclerView searchResultRv, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.filteringView = filteringView;
    this.productsCount = productsCount;
    this.searchResultRv = searchResultRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_result_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultScreenLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run filteringView, productsCount, searchResultRv, toolbar, so a layout lacking only
    // the toolbar passes three checks and then reports toolbar.
    missingId: {
      id = R.id.filteringView;
      FilterHorizontalScrollView filteringView = ViewBindings.findChildViewById(rootView, id);
      if (filteringView == null) {
        break missingId;
      }

      id = R.id.productsCount;
      TextView productsCount = ViewBindings.findChildViewById(rootView, id);
      if (productsCount == null) {
        break missingId;
      }

      id = R.id.searchResultRv;
      RecyclerView searchResultRv = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SearchResultScreenLayoutBinding((LinearLayout) rootView, filteringView,
          productsCount, searchResultRv, toolbar);
    }
    // The stored id is converted to its resource name so the message shows the view by name, not
    // by integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
