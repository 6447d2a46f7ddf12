/*
 * Binds the views of the product search screen layout to typed fields, so callers can use them
 * without their own lookups. A caller either inflates the layout, which builds the view tree and
 * hands its root to bind, or passes an existing tree straight to bind. bind looks up each required
 * child by id in a fixed order and wraps the nested progress layout in its own binding. It builds
 * the object only when every view was found; otherwise it throws, naming the first missing id. The
 * result holds nothing beyond the view references it was given.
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

import com.google.android.material.appbar.MaterialToolbar;

import ua.raldara.shopapp.R;

public final class ProductSearchScreenLayoutBinding implements ViewBinding {
  /**
   * The RelativeLayout at the top of the tree; getRoot returns it, and it is the view a caller
   * adds to a window or parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout emptyContent;

  /**
   * Held as a nested binding rather than a raw View, so the progress layout's own children are
   * reached through this field.
   */
  @NonNull
  public final FullScreenProgressLayoutBinding fullscreenProgress;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout noResultContent;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final RecyclerView searchResultRv;

  @NonNull
  public final MaterialToolbar toolbar;

  private ProductSearchScreenLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelBtn, @NonNull ImageView clearBtn, @NonNull View divider,
      @NonNull LinearLayout emptyContent,
      @NonNull FullScreenProgressLayoutBinding fullscreenProgress, @NonNull LinearLayout header,
      @NonNull LinearLayout noResultContent, @NonNull EditText searchEt,
      @NonNull RecyclerView searchResultRv, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.clearBtn = clearBtn;
    this.divider = divider;
    this.emptyContent = emptyContent;
    this.fullscreenProgress = fullscreenProgress;
    this.header = header;
    this.noResultContent = noResultContent;
    this.searchEt = searchEt;
    this.searchResultRv = searchResultRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSearchScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from one until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSearchScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build LayoutParams that
    // fit that parent while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.product_search_screen_layout, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSearchScreenLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so on a break the variable already holds the id
    // of the view that was not found.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emptyContent;
      LinearLayout emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.fullscreenProgress;
      // Found as a plain View; FullScreenProgressLayoutBinding.bind on the next line binds the
      // children of this included layout.
      View fullscreenProgress = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenProgress == null) {
        break missingId;
      }
      FullScreenProgressLayoutBinding binding_fullscreenProgress = FullScreenProgressLayoutBinding.bind(fullscreenProgress);

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      // Reached only when all ten lookups succeeded; the cast assumes the root passed in is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ProductSearchScreenLayoutBinding((RelativeLayout) rootView, cancelBtn, clearBtn,
          divider, emptyContent, binding_fullscreenProgress, header, noResultContent, searchEt,
          searchResultRv, toolbar);
    }
    // Turns the numeric id left by the failed step into its resource name in the
    // package:type/entry form, so a missing toolbar gives a message that ends in the toolbar's
    // entry name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
