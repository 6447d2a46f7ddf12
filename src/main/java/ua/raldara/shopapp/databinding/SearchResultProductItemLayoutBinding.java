/*
 * Binds one product row in the search results: a ConstraintLayout root holding a cart button, a
 * product image, a RecyclerView of labels, old and current price texts, a Barrier and the product
 * name. inflate creates the row and passes it to bind. bind looks up the seven children by id in a
 * fixed order and throws on the first one it cannot find. relativeLayout2 is not a child: bind
 * assigns it the root itself, so it and getRoot refer to the same view.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class SearchResultProductItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton cartBtn;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView labels;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  /**
   * A ConstraintLayout Barrier, a helper that positions constrained siblings rather than drawing
   * anything; it is still required, so a layout without it fails in bind.
   */
  @NonNull
  public final Barrier priceStart;

  @NonNull
  public final TextView productName;

  /**
   * Same object as rootView, set by a cast in bind.
   */
  @NonNull
  public final ConstraintLayout relativeLayout2;

  private SearchResultProductItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton cartBtn, @NonNull ImageView image, @NonNull RecyclerView labels,
      @NonNull TextView oldPrice, @NonNull TextView price, @NonNull Barrier priceStart,
      @NonNull TextView productName, @NonNull ConstraintLayout relativeLayout2) {
    this.rootView = rootView;
    this.cartBtn = cartBtn;
    this.image = image;
    this.labels = labels;
    this.oldPrice = oldPrice;
    this.price = price;
    this.priceStart = priceStart;
    this.productName = productName;
    this.relativeLayout2 = relativeLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_result_product_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultProductItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run cartBtn, image, labels, oldPrice, price, priceStart, productName; when several
    // views are absent the exception names the earliest one, so missing oldPrice and price reports
    // oldPrice.
    missingId: {
      id = R.id.cartBtn;
      ImageButton cartBtn = ViewBindings.findChildViewById(rootView, id);
      if (cartBtn == null) {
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

      id = R.id.priceStart;
      Barrier priceStart = ViewBindings.findChildViewById(rootView, id);
      if (priceStart == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // Reuses the root, so this view cannot be missing and id is left unchanged; the same cast is
      // repeated as the constructor's first argument.
      ConstraintLayout relativeLayout2 = (ConstraintLayout) rootView;

      return new SearchResultProductItemLayoutBinding((ConstraintLayout) rootView, cartBtn, image,
          labels, oldPrice, price, priceStart, productName, relativeLayout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
