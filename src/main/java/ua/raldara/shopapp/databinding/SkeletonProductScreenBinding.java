/*
 * Binds the skeleton_product_screen tree, a ShimmerFrameLayout root with fourteen required
 * children: twelve placeholders item1 to item12, plus a RecyclerView similarProducts and its
 * TextView similarProductsLabel. Of the placeholders, item7 is typed as a FrameLayout. inflate
 * creates the tree and hands it to bind, which resolves every child by ID in a fixed order and
 * either returns a binding holding all of them or throws at the first one missing. Fields are
 * final and set only in the private constructor, which is reached only through bind.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ua.raldara.shopapp.R;

public final class SkeletonProductScreenBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View item1;

  @NonNull
  public final View item10;

  @NonNull
  public final View item11;

  @NonNull
  public final View item12;

  @NonNull
  public final View item2;

  @NonNull
  public final View item3;

  @NonNull
  public final View item4;

  @NonNull
  public final View item5;

  @NonNull
  public final View item6;

  /**
   * Typed as FrameLayout rather than View, so the lookup in bind also requires the view under this
   * ID to be a FrameLayout.
   */
  @NonNull
  public final FrameLayout item7;

  @NonNull
  public final View item8;

  @NonNull
  public final View item9;

  /**
   * Exposed as a RecyclerView, so callers can configure the list without casting.
   */
  @NonNull
  public final RecyclerView similarProducts;

  @NonNull
  public final TextView similarProductsLabel;

  private SkeletonProductScreenBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View item1,
      @NonNull View item10, @NonNull View item11, @NonNull View item12, @NonNull View item2,
      @NonNull View item3, @NonNull View item4, @NonNull View item5, @NonNull View item6,
      @NonNull FrameLayout item7, @NonNull View item8, @NonNull View item9,
      @NonNull RecyclerView similarProducts, @NonNull TextView similarProductsLabel) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item10 = item10;
    this.item11 = item11;
    this.item12 = item12;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.item8 = item8;
    this.item9 = item9;
    this.similarProducts = similarProducts;
    this.similarProductsLabel = similarProductsLabel;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonProductScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonProductScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind casts. Adding it
    // to parent is done separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.skeleton_product_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonProductScreenBinding bind(@NonNull View rootView) {
    int id;
    // The order is item1, item10, item11, item12, item2 through item9, then similarProducts and
    // similarProductsLabel. The first null breaks out with id holding that view's ID.
    missingId: {
      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item10;
      View item10 = ViewBindings.findChildViewById(rootView, id);
      if (item10 == null) {
        break missingId;
      }

      id = R.id.item11;
      View item11 = ViewBindings.findChildViewById(rootView, id);
      if (item11 == null) {
        break missingId;
      }

      id = R.id.item12;
      View item12 = ViewBindings.findChildViewById(rootView, id);
      if (item12 == null) {
        break missingId;
      }

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      View item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item5;
      View item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.item6;
      View item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }

      id = R.id.item7;
      // The generic lookup is cast on assignment, so a view of another class here throws
      // ClassCastException rather than the missing-view error.
      FrameLayout item7 = ViewBindings.findChildViewById(rootView, id);
      if (item7 == null) {
        break missingId;
      }

      id = R.id.item8;
      View item8 = ViewBindings.findChildViewById(rootView, id);
      if (item8 == null) {
        break missingId;
      }

      id = R.id.item9;
      View item9 = ViewBindings.findChildViewById(rootView, id);
      if (item9 == null) {
        break missingId;
      }

      id = R.id.similarProducts;
      RecyclerView similarProducts = ViewBindings.findChildViewById(rootView, id);
      if (similarProducts == null) {
        break missingId;
      }

      id = R.id.similarProductsLabel;
      TextView similarProductsLabel = ViewBindings.findChildViewById(rootView, id);
      if (similarProductsLabel == null) {
        break missingId;
      }

      // The root cast happens only after all fourteen lookups have succeeded.
      return new SkeletonProductScreenBinding((ShimmerFrameLayout) rootView, item1, item10, item11,
          item12, item2, item3, item4, item5, item6, item7, item8, item9, similarProducts,
          similarProductsLabel);
    }
    // Reached only through a break. For example, if item11 is absent, item1 and item10 were
    // already found, id is R.id.item11, and the message ends with item11.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
