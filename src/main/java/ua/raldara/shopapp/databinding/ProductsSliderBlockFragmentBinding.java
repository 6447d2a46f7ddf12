/*
 * Binds the products slider block layout, a LinearLayout holding a title, a text view under the
 * button id and a RecyclerView for products. inflate builds the tree and passes its root to bind.
 * bind finds the three children in order and throws, naming the first missing id.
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

import ua.raldara.shopapp.R;

public final class ProductsSliderBlockFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so only TextView members are available without a cast, even though it is
   * looked up under the button id.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final RecyclerView products;

  @NonNull
  public final TextView title;

  private ProductsSliderBlockFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView button, @NonNull RecyclerView products, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.products = products;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsSliderBlockFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the block gets no parent LayoutParams until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsSliderBlockFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so its LayoutParams type is used, while
    // attaching is done by the next step.
    View root = inflater.inflate(R.layout.products_slider_block_fragment, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsSliderBlockFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is button, products, title; if products and title are both absent, the message
    // names products.
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.products;
      RecyclerView products = ViewBindings.findChildViewById(rootView, id);
      if (products == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException otherwise.
      return new ProductsSliderBlockFragmentBinding((LinearLayout) rootView, button, products,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
