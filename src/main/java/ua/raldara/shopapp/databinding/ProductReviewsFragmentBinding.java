/*
 * Binds the product reviews screen layout: a LinearLayout root with a MaterialToolbar, a
 * NestedScrollView, the reviews RecyclerView, an empty-state layout, two dividers and a
 * createReview MaterialButton. inflate creates the hierarchy and passes the root to bind. bind
 * resolves the seven children by id. It returns a holder of final references, or throws a
 * NullPointerException with the resource name of the first missing id.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import ua.raldara.shopapp.R;

public final class ProductReviewsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton createReview;

  /**
   * divider and divider2 are plain Views, so their lookups check only that the id is present, not
   * the widget type.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout emptyStateLayout;

  @NonNull
  public final RecyclerView reviews;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  private ProductReviewsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton createReview, @NonNull View divider, @NonNull View divider2,
      @NonNull LinearLayout emptyStateLayout, @NonNull RecyclerView reviews,
      @NonNull NestedScrollView scrollContainer, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.createReview = createReview;
    this.divider = divider;
    this.divider2 = divider2;
    this.emptyStateLayout = emptyStateLayout;
    this.reviews = reviews;
    this.scrollContainer = scrollContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductReviewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductReviewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Attaching waits for addView, so the inflated
    // LinearLayout, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.product_reviews_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductReviewsFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies exactly which view was not found.
    int id;
    missingId: {
      id = R.id.createReview;
      MaterialButton createReview = ViewBindings.findChildViewById(rootView, id);
      if (createReview == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.emptyStateLayout;
      LinearLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      // Checked after emptyStateLayout. If both are missing, emptyStateLayout is the one reported.
      id = R.id.reviews;
      RecyclerView reviews = ViewBindings.findChildViewById(rootView, id);
      if (reviews == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven views exist. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ProductReviewsFragmentBinding((LinearLayout) rootView, createReview, divider,
          divider2, emptyStateLayout, reviews, scrollContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
