/*
 * Wraps the horizontal product row layout, giving typed access to its title, price fields, image,
 * buttons and the two included sub-layouts for cart count and rating. It follows the same pattern
 * as the other bindings here: inflate always delegates to bind, and bind resolves each view by id
 * in order. The constructor is called only once all views are found; otherwise a
 * NullPointerException names the first id that was missing.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
 * Instances come only from bind, so every public field is non-null and points into the single tree
 * that bind was given.
 */
public final class ProductHorizontalLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton cartBtn;

  /**
   * Holds the binding of the cart counter include rather than a view; the views inside it are
   * reached through that binding's own fields.
   */
  @NonNull
  public final CartCouterLayoutBinding cartCounter;

  @NonNull
  public final ImageButton deleteBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView firstLEvelVariant;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView labels;

  @NonNull
  public final ImageButton likeBtn;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  /**
   * Like cartCounter, a nested binding for an included layout, built from the view under
   * R.id.ratingLayout.
   */
  @NonNull
  public final RatingLayoutBinding ratingLayout;

  @NonNull
  public final TextView secondLevelVariant;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalPrice;

  /**
   * Parameter order must match the argument list in bind. Several neighbours share a type
   * (ImageButton, TextView), so a swap would still compile and would put the wrong view in a
   * field.
   */
  private ProductHorizontalLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton cartBtn, @NonNull CartCouterLayoutBinding cartCounter,
      @NonNull ImageButton deleteBtn, @NonNull View divider, @NonNull TextView firstLEvelVariant,
      @NonNull ImageView image, @NonNull RecyclerView labels, @NonNull ImageButton likeBtn,
      @NonNull TextView oldPrice, @NonNull TextView price, @NonNull RatingLayoutBinding ratingLayout,
      @NonNull TextView secondLevelVariant, @NonNull TextView title, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.cartBtn = cartBtn;
    this.cartCounter = cartCounter;
    this.deleteBtn = deleteBtn;
    this.divider = divider;
    this.firstLEvelVariant = firstLEvelVariant;
    this.image = image;
    this.labels = labels;
    this.likeBtn = likeBtn;
    this.oldPrice = oldPrice;
    this.price = price;
    this.ratingLayout = ratingLayout;
    this.secondLevelVariant = secondLevelVariant;
    this.title = title;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams and inflate
    // returns the row itself rather than the parent. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.product_horizontal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductHorizontalLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id naming the view that was not
      // found; any later views in the order are not checked.
      id = R.id.cartBtn;
      ImageButton cartBtn = ViewBindings.findChildViewById(rootView, id);
      if (cartBtn == null) {
        break missingId;
      }

      id = R.id.cartCounter;
      View cartCounter = ViewBindings.findChildViewById(rootView, id);
      if (cartCounter == null) {
        break missingId;
      }
      // Only the include's root is checked here; the views inside it are resolved by
      // CartCouterLayoutBinding.bind.
      CartCouterLayoutBinding cartCounterBinding = CartCouterLayoutBinding.bind(cartCounter);

      id = R.id.deleteBtn;
      ImageButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.firstLEvelVariant;
      TextView firstLEvelVariant = ViewBindings.findChildViewById(rootView, id);
      if (firstLEvelVariant == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.labels;
      RecyclerView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.likeBtn;
      ImageButton likeBtn = ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      View ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }
      // Same as the cart counter: RatingLayoutBinding.bind handles the views inside the rating
      // include.
      RatingLayoutBinding ratingLayoutBinding = RatingLayoutBinding.bind(ratingLayout);

      id = R.id.secondLevelVariant;
      TextView secondLevelVariant = ViewBindings.findChildViewById(rootView, id);
      if (secondLevelVariant == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Reached only if no lookup broke out. The cast assumes the root is a ConstraintLayout and
      // throws ClassCastException if it is not.
      return new ProductHorizontalLayoutBinding((ConstraintLayout) rootView, cartBtn,
          cartCounterBinding, deleteBtn, divider, firstLEvelVariant, image, labels, likeBtn,
          oldPrice, price, ratingLayoutBinding, secondLevelVariant, title, totalPrice);
    }
    // The resource name makes the error message readable. The exception is thrown before the
    // constructor runs, so no partial binding escapes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
