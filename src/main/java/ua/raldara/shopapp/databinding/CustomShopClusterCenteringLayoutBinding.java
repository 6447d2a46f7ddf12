/*
 * Wraps the cluster centering layout and exposes its single text view, amuText, next to the
 * RelativeLayout root. inflate turns the layout resource into views and hands the root to bind.
 * bind looks up the one required child and throws if it is absent.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class CustomShopClusterCenteringLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amuText;

  private CustomShopClusterCenteringLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amuText) {
    this.rootView = rootView;
    this.amuText = amuText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomShopClusterCenteringLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so the returned root is detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomShopClusterCenteringLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent only for layout params keeps attachment under the control of
    // attachToParent; a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_shop_cluster_centering_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomShopClusterCenteringLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.amu_text;
      // The id resource is named amu_text while the field is amuText, so searching for one name
      // will not find the other.
      TextView amuText = ViewBindings.findChildViewById(rootView, id);
      if (amuText == null) {
        break missingId;
      }

      return new CustomShopClusterCenteringLayoutBinding((RelativeLayout) rootView, amuText);
    }
    // With a single lookup, the only id that can reach this point is amu_text, so the message
    // always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
