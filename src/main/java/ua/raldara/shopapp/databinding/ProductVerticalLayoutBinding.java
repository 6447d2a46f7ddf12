/*
 * Binds the vertical product card layout to typed fields for its buttons, prices, variant texts,
 * image, label list and two nested layouts. inflate builds the view tree and passes its root to
 * bind. bind searches the tree for each required child in a fixed order, wrapping the cart counter
 * and rating views in their own bindings as it goes, and builds the object only when all of them
 * are found. A missing view ends the search and throws with that view's resource name. The root
 * ConstraintLayout is exposed twice, through getRoot and as verticalContainer.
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

public final class ProductVerticalLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton cartBtn;

  /**
   * Nested binding for the counter layout, so its children are reached through this field rather
   * than through this card's own lookups.
   */
  @NonNull
  public final CartCouterLayoutBinding cartCounter;

  @NonNull
  public final ImageButton deleteBtn;

  /**
   * bind finds this view by R.id.firstLEvelVariant, so the id in the layout must keep exactly this
   * spelling.
   */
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
   * Nested binding; bind finds the rating view as a plain View and hands it to
   * RatingLayoutBinding.bind.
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
   * The same object as rootView; bind takes it from the root instead of searching for it, so no
   * missing-id check guards it.
   */
  @NonNull
  public final ConstraintLayout verticalContainer;

  private ProductVerticalLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton cartBtn, @NonNull CartCouterLayoutBinding cartCounter,
      @NonNull ImageButton deleteBtn, @NonNull TextView firstLEvelVariant,
      @NonNull ImageView image, @NonNull RecyclerView labels, @NonNull ImageButton likeBtn,
      @NonNull TextView oldPrice, @NonNull TextView price, @NonNull RatingLayoutBinding ratingLayout,
      @NonNull TextView secondLevelVariant, @NonNull TextView title, @NonNull TextView totalPrice,
      @NonNull ConstraintLayout verticalContainer) {
    this.rootView = rootView;
    this.cartBtn = cartBtn;
    this.cartCounter = cartCounter;
    this.deleteBtn = deleteBtn;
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
    this.verticalContainer = verticalContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card gets no parent LayoutParams until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so its LayoutParams type is used, while
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.product_vertical_layout, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductVerticalLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in this order and stop at the first null, so only the first absent view is
    // reported; for example, with deleteBtn and title both missing, the message names deleteBtn.
    missingId: {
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
      // Built as soon as its root is found, before the later lookups; if a later view is missing,
      // this binding is dropped with the rest.
      CartCouterLayoutBinding binding_cartCounter = CartCouterLayoutBinding.bind(cartCounter);

      id = R.id.deleteBtn;
      ImageButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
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
      RatingLayoutBinding binding_ratingLayout = RatingLayoutBinding.bind(ratingLayout);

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

      // No lookup is needed: the container is the root itself, cast to ConstraintLayout.
      ConstraintLayout verticalContainer = (ConstraintLayout) rootView;

      // Reached only after all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ProductVerticalLayoutBinding((ConstraintLayout) rootView, cartBtn, binding_cartCounter,
          deleteBtn, firstLEvelVariant, image, labels, likeBtn, oldPrice, price,
          binding_ratingLayout, secondLevelVariant, title, totalPrice, verticalContainer);
    }
    // Converts the id left by the failed step into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
