/*
 * Binds the catalog_filter_list_fragment layout. inflate builds the tree and hands its root to
 * bind, which finds the four required children by id before calling the private constructor. The
 * search child is an included layout, so bind wraps it in its own SearchInputLayoutBinding rather
 * than storing the raw view. A missing child aborts with a NullPointerException naming its id, and
 * the root must be a ConstraintLayout.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

/**
 * Object used for binding catalog filter list view data
 */
public final class CatalogFilterListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView list;

  /**
   * Built by SearchInputLayoutBinding.bind from the view found under search; it is not that view
   * itself.
   */
  @NonNull
  public final SearchInputLayoutBinding search;

  @NonNull
  public final TextView title;

  private CatalogFilterListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull RecyclerView list, @NonNull SearchInputLayoutBinding search,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.list = list;
    this.search = search;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogFilterListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogFilterListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.catalog_filter_list_fragment, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogFilterListFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search;
      // Fetched as plain View because here it is only checked for presence; its contents are bound
      // on the next line.
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      // Runs before title is looked up, so any exception from the nested bind surfaces before a
      // missing title would be reported.
      SearchInputLayoutBinding binding_search = SearchInputLayoutBinding.bind(search);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new CatalogFilterListFragmentBinding((ConstraintLayout) rootView, back, list,
          binding_search, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
