/*
 * Binds the header row of the search results: a LinearLayout root containing a nested LinearLayout
 * allBtn and a TextView counterTv. inflate creates the tree from the header layout, and bind
 * resolves the two children by id. A caller that already holds an inflated row view can therefore
 * rebind it with bind alone.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class SearchResultAllHeaderItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout found by id inside the root; it is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout allBtn;

  @NonNull
  public final TextView counterTv;

  private SearchResultAllHeaderItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allBtn, @NonNull TextView counterTv) {
    this.rootView = rootView;
    this.allBtn = allBtn;
    this.counterTv = counterTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultAllHeaderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultAllHeaderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_result_all_header_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultAllHeaderItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // If allBtn is found but counterTv is not, id has already moved on to counterTv, so the
    // message names counterTv rather than allBtn.
    missingId: {
      id = R.id.allBtn;
      LinearLayout allBtn = ViewBindings.findChildViewById(rootView, id);
      if (allBtn == null) {
        break missingId;
      }

      id = R.id.counterTv;
      TextView counterTv = ViewBindings.findChildViewById(rootView, id);
      if (counterTv == null) {
        break missingId;
      }

      return new SearchResultAllHeaderItemLayoutBinding((LinearLayout) rootView, allBtn, counterTv);
    }
    // Reached only after a break, when id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
