/*
 * Binds user_orders_online_list_layout, a RelativeLayout root with a RecyclerView and an
 * empty-state block wrapped as UserOrdersListEmptyOnlineBinding. bind locates the block's root by
 * id, binds it with that class, then looks up the list. Construction happens only when both
 * succeed.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class UserOrdersOnlineListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UserOrdersListEmptyOnlineBinding noOnlineContentStub;

  @NonNull
  public final RecyclerView ordersList;

  private UserOrdersOnlineListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull UserOrdersListEmptyOnlineBinding noOnlineContentStub,
      @NonNull RecyclerView ordersList) {
    this.rootView = rootView;
    this.noOnlineContentStub = noOnlineContentStub;
    this.ordersList = ordersList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserOrdersOnlineListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserOrdersOnlineListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView attaches the view and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_orders_online_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserOrdersOnlineListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.noOnlineContentStub;
      View noOnlineContentStub = ViewBindings.findChildViewById(rootView, id);
      if (noOnlineContentStub == null) {
        break missingId;
      }
      // The nested bind needs the stub root to be a LinearLayout containing toCatalog. That same
      // stub view becomes both the root and the noContentStub of the nested binding.
      UserOrdersListEmptyOnlineBinding binding_noOnlineContentStub = UserOrdersListEmptyOnlineBinding.bind(noOnlineContentStub);

      id = R.id.ordersList;
      // The list is checked after the stub, so when both are absent the error names
      // noOnlineContentStub.
      RecyclerView ordersList = ViewBindings.findChildViewById(rootView, id);
      if (ordersList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new UserOrdersOnlineListLayoutBinding((RelativeLayout) rootView,
          binding_noOnlineContentStub, ordersList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
