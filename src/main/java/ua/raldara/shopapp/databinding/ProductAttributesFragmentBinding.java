/*
 * Gives the product attributes screen typed handles on its toolbar, the attribute list, and the
 * similar products list with its label. Building goes through bind, reached from inflate or called
 * directly on an existing view. bind resolves all four children in one pass, so a screen gets
 * either a complete binding or an exception naming the first missing id.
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
import com.google.android.material.appbar.MaterialToolbar;

import ua.raldara.shopapp.R;

/**
 * Holds the views of the product attributes screen (product_attributes_fragment).
 */
public final class ProductAttributesFragmentBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it narrowed to a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView attributes;

  @NonNull
  public final RecyclerView similarProducts;

  @NonNull
  public final TextView similarProductsLabel;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private: instances come only from bind, which has already found all four views.
   */
  private ProductAttributesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView attributes, @NonNull RecyclerView similarProducts,
      @NonNull TextView similarProductsLabel, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.attributes = attributes;
    this.similarProducts = similarProducts;
    this.similarProductsLabel = similarProductsLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductAttributesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductAttributesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides layout params; adding happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.product_attributes_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductAttributesFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Every null check below breaks out of this block, so the throw runs only when one of the four
    // lookups failed.
    missingId: {
      id = R.id.attributes;
      // Lookup order is attributes, similarProducts, similarProductsLabel, toolbar; e.g. if both
      // lists are absent, id is R.id.attributes when the break fires.
      RecyclerView attributes = ViewBindings.findChildViewById(rootView, id);
      if (attributes == null) {
        break missingId;
      }

      id = R.id.similarProducts;
      RecyclerView similarProducts = ViewBindings.findChildViewById(rootView, id);
      if (similarProducts == null) {
        break missingId;
      }

      id = R.id.similarProductsLabel;
      // The generic result is cast on assignment, so a view with this id that is not a TextView
      // throws ClassCastException instead of giving null.
      TextView similarProductsLabel = ViewBindings.findChildViewById(rootView, id);
      if (similarProductsLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires a LinearLayout root, otherwise it throws ClassCastException.
      return new ProductAttributesFragmentBinding((LinearLayout) rootView, attributes,
          similarProducts, similarProductsLabel, toolbar);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
