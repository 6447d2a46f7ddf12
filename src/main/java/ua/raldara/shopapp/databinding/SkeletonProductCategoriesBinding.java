/*
 * Binds the skeleton_product_categories tree, a plain FrameLayout root holding three TextViews
 * (cooking, drinks, promo) and nine included sub-layouts. Each sub-layout is found by ID and then
 * wrapped in its own SkeletonProductVerticalLayoutBinding, so item1 to item9 are exposed as nested
 * bindings rather than raw views. inflate creates the tree and delegates to bind. bind either
 * returns a fully populated binding or throws on the first ID it cannot find.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class SkeletonProductCategoriesBinding implements ViewBinding {
  /**
   * Unlike the other skeleton bindings here, this root is a FrameLayout, not a ShimmerFrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cooking;

  @NonNull
  public final TextView drinks;

  /**
   * Nested bindings for the included sub-layouts; views inside each one are reached through that
   * binding's own members.
   */
  @NonNull
  public final SkeletonProductVerticalLayoutBinding item1;

  @NonNull
  public final SkeletonProductVerticalLayoutBinding item2;

  @NonNull
  public final SkeletonProductVerticalLayoutBinding item3;

  @NonNull
  public final SkeletonProductVerticalLayoutBinding item4;

  @NonNull
  public final SkeletonProductVerticalLayoutBinding item5;

  @NonNull
  public final SkeletonProductVerticalLayoutBinding item6;

  @NonNull
  public final SkeletonProductVerticalLayoutBinding item7;

  @NonNull
  public final SkeletonProductVerticalLayoutBinding item8;

  @NonNull
  public final SkeletonProductVerticalLayoutBinding item9;

  @NonNull
  public final TextView promo;

  private SkeletonProductCategoriesBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cooking, @NonNull TextView drinks,
      @NonNull SkeletonProductVerticalLayoutBinding item1,
      @NonNull SkeletonProductVerticalLayoutBinding item2,
      @NonNull SkeletonProductVerticalLayoutBinding item3,
      @NonNull SkeletonProductVerticalLayoutBinding item4,
      @NonNull SkeletonProductVerticalLayoutBinding item5,
      @NonNull SkeletonProductVerticalLayoutBinding item6,
      @NonNull SkeletonProductVerticalLayoutBinding item7,
      @NonNull SkeletonProductVerticalLayoutBinding item8,
      @NonNull SkeletonProductVerticalLayoutBinding item9, @NonNull TextView promo) {
    this.rootView = rootView;
    this.cooking = cooking;
    this.drinks = drinks;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.item8 = item8;
    this.item9 = item9;
    this.promo = promo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonProductCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonProductCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root instead of the parent. Attaching
    // is then done by hand, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.skeleton_product_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonProductCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cooking, drinks, item1 to item9, then promo. Any break leaves id set to the last
    // ID tried, so the thrown message names the first view missing in that order.
    missingId: {
      id = R.id.cooking;
      // findChildViewById is generic, so the result is cast to TextView on assignment; a view of
      // another class under this ID throws ClassCastException instead of the missing-view error.
      TextView cooking = ViewBindings.findChildViewById(rootView, id);
      if (cooking == null) {
        break missingId;
      }

      id = R.id.drinks;
      TextView drinks = ViewBindings.findChildViewById(rootView, id);
      if (drinks == null) {
        break missingId;
      }

      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // Each nested bind runs right after its lookup succeeds, before later IDs are checked.
      // Anything it throws propagates unchanged and is not turned into this method's missing-view
      // message.
      SkeletonProductVerticalLayoutBinding binding_item1 = SkeletonProductVerticalLayoutBinding.bind(item1);

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      SkeletonProductVerticalLayoutBinding binding_item2 = SkeletonProductVerticalLayoutBinding.bind(item2);

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      SkeletonProductVerticalLayoutBinding binding_item3 = SkeletonProductVerticalLayoutBinding.bind(item3);

      id = R.id.item4;
      View item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }
      SkeletonProductVerticalLayoutBinding binding_item4 = SkeletonProductVerticalLayoutBinding.bind(item4);

      id = R.id.item5;
      View item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }
      SkeletonProductVerticalLayoutBinding binding_item5 = SkeletonProductVerticalLayoutBinding.bind(item5);

      id = R.id.item6;
      View item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }
      SkeletonProductVerticalLayoutBinding binding_item6 = SkeletonProductVerticalLayoutBinding.bind(item6);

      id = R.id.item7;
      View item7 = ViewBindings.findChildViewById(rootView, id);
      if (item7 == null) {
        break missingId;
      }
      SkeletonProductVerticalLayoutBinding binding_item7 = SkeletonProductVerticalLayoutBinding.bind(item7);

      id = R.id.item8;
      View item8 = ViewBindings.findChildViewById(rootView, id);
      if (item8 == null) {
        break missingId;
      }
      SkeletonProductVerticalLayoutBinding binding_item8 = SkeletonProductVerticalLayoutBinding.bind(item8);

      id = R.id.item9;
      View item9 = ViewBindings.findChildViewById(rootView, id);
      if (item9 == null) {
        break missingId;
      }
      SkeletonProductVerticalLayoutBinding binding_item9 = SkeletonProductVerticalLayoutBinding.bind(item9);

      // promo is checked last, so its absence is reported only once all nine sub-layouts have been
      // found and bound.
      id = R.id.promo;
      TextView promo = ViewBindings.findChildViewById(rootView, id);
      if (promo == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all lookups and nested binds have succeeded.
      return new SkeletonProductCategoriesBinding((FrameLayout) rootView, cooking, drinks,
          binding_item1, binding_item2, binding_item3, binding_item4, binding_item5, binding_item6,
          binding_item7, binding_item8, binding_item9, promo);
    }
    // Converts the failed ID to its resource name. For example, if drinks is absent, lookups stop
    // right after cooking and the message ends with drinks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
