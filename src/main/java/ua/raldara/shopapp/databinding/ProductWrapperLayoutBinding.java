/*
 * Binds the product wrapper layout, a FrameLayout holding three product presentations: cart,
 * horizontal and vertical. bind finds the root of each of the three children by id and hands it to
 * the matching binding's bind, so one call binds the whole tree, including the vertical card's own
 * views. All three must be present, and the first one absent stops binding with an exception
 * naming its id.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class ProductWrapperLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProductCartLayoutBinding cartRoot;

  @NonNull
  public final ProductHorizontalLayoutBinding horizontalRoot;

  /**
   * Full binding for the vertical card, built by ProductVerticalLayoutBinding.bind on the child
   * found under verticalRoot, which in turn requires every view of that card.
   */
  @NonNull
  public final ProductVerticalLayoutBinding verticalRoot;

  private ProductWrapperLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ProductCartLayoutBinding cartRoot,
      @NonNull ProductHorizontalLayoutBinding horizontalRoot,
      @NonNull ProductVerticalLayoutBinding verticalRoot) {
    this.rootView = rootView;
    this.cartRoot = cartRoot;
    this.horizontalRoot = horizontalRoot;
    this.verticalRoot = verticalRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductWrapperLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductWrapperLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_wrapper_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductWrapperLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The children are looked up in the order cart, horizontal, vertical, and each child binding
    // is created before the next lookup.
    missingId: {
      id = R.id.cartRoot;
      View cartRoot = ViewBindings.findChildViewById(rootView, id);
      if (cartRoot == null) {
        break missingId;
      }
      ProductCartLayoutBinding binding_cartRoot = ProductCartLayoutBinding.bind(cartRoot);

      id = R.id.horizontalRoot;
      View horizontalRoot = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRoot == null) {
        break missingId;
      }
      ProductHorizontalLayoutBinding binding_horizontalRoot = ProductHorizontalLayoutBinding.bind(horizontalRoot);

      id = R.id.verticalRoot;
      View verticalRoot = ViewBindings.findChildViewById(rootView, id);
      if (verticalRoot == null) {
        break missingId;
      }
      // Even when verticalRoot itself is found, this call throws its own missing-id exception if
      // one of the card's inner views is absent.
      ProductVerticalLayoutBinding binding_verticalRoot = ProductVerticalLayoutBinding.bind(verticalRoot);

      // The cast assumes the root is a FrameLayout and throws ClassCastException otherwise.
      return new ProductWrapperLayoutBinding((FrameLayout) rootView, binding_cartRoot, binding_horizontalRoot,
          binding_verticalRoot);
    }
    // Converts the id of the missing child into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
