/*
 * Binds user_orders_list_empty_online, a LinearLayout root exposed both as rootView and as
 * noContentStub, plus one required TextView. UserOrdersOnlineListLayoutBinding calls bind on its
 * stub subview, so that outer binding depends on this layout keeping toCatalog and a LinearLayout
 * root.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class UserOrdersListEmptyOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noContentStub;

  @NonNull
  public final TextView toCatalog;

  private UserOrdersListEmptyOnlineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noContentStub, @NonNull TextView toCatalog) {
    this.rootView = rootView;
    this.noContentStub = noContentStub;
    this.toCatalog = toCatalog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserOrdersListEmptyOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserOrdersListEmptyOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_orders_list_empty_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserOrdersListEmptyOnlineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is taken as noContentStub without any search, so the cast is the only check. A
      // non-LinearLayout root throws ClassCastException here, before toCatalog is looked up.
      LinearLayout noContentStub = (LinearLayout) rootView;

      id = R.id.toCatalog;
      TextView toCatalog = ViewBindings.findChildViewById(rootView, id);
      if (toCatalog == null) {
        break missingId;
      }

      return new UserOrdersListEmptyOnlineBinding((LinearLayout) rootView, noContentStub,
          toCatalog);
    }
    // Only a missing toCatalog reaches this point, since it is the sole lookup that can break out
    // of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
