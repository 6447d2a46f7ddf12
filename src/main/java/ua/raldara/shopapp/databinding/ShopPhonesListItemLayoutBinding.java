/*
 * Wraps the phone list item layout, a RelativeLayout root holding one phone title text view. Both
 * inflate overloads inflate without attaching, add the root to the parent when asked, and call
 * bind. bind finds the title below the root or throws.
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

public final class ShopPhonesListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView phoneTitle;

  private ShopPhonesListItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView phoneTitle) {
    this.rootView = rootView;
    this.phoneTitle = phoneTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopPhonesListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopPhonesListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only provides layout params here. Attaching happens below when attachToParent is
    // true, and in that case the parent must be non-null.
    View root = inflater.inflate(R.layout.shop_phones_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopPhonesListItemLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.phoneTitle;
    TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
    // With only one required child, no labeled block is used; the missing id is turned into its
    // resource name and reported directly.
    if (phoneTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout.
    return new ShopPhonesListItemLayoutBinding((RelativeLayout) rootView, phoneTitle);
  }
}
