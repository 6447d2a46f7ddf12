/*
 * Binds user_orders_offline_list_layout, a RelativeLayout root holding a RecyclerView, two
 * TextViews and an empty-state block wrapped as UserOrdersListEmptyOfflineBinding. bind finds the
 * block's root by id and binds it straight away with that class. That class requires a
 * LinearLayout root containing loadMore and periodLabel. The remaining lookups then continue from
 * the outer root.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class UserOrdersOfflineListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UserOrdersListEmptyOfflineBinding noOfflineContentStub;

  @NonNull
  public final RecyclerView offlineOrdersList;

  @NonNull
  public final TextView period;

  @NonNull
  public final TextView periodLabel;

  private UserOrdersOfflineListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull UserOrdersListEmptyOfflineBinding noOfflineContentStub,
      @NonNull RecyclerView offlineOrdersList, @NonNull TextView period,
      @NonNull TextView periodLabel) {
    this.rootView = rootView;
    this.noOfflineContentStub = noOfflineContentStub;
    this.offlineOrdersList = offlineOrdersList;
    this.period = period;
    this.periodLabel = periodLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserOrdersOfflineListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserOrdersOfflineListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_orders_offline_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserOrdersOfflineListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.noOfflineContentStub;
      View noOfflineContentStub = ViewBindings.findChildViewById(rootView, id);
      if (noOfflineContentStub == null) {
        break missingId;
      }
      // If the stub lacks loadMore or periodLabel, the nested bind throws its own exception naming
      // that child, not anything in this layout. A stub root that is not a LinearLayout throws
      // ClassCastException there.
      UserOrdersListEmptyOfflineBinding binding_noOfflineContentStub = UserOrdersListEmptyOfflineBinding.bind(noOfflineContentStub);

      id = R.id.offlineOrdersList;
      RecyclerView offlineOrdersList = ViewBindings.findChildViewById(rootView, id);
      if (offlineOrdersList == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      // The stub's binding also requires a view with this same id. This search starts from the
      // outer root, so it returns whichever match the search reaches first among the root's
      // children.
      id = R.id.periodLabel;
      TextView periodLabel = ViewBindings.findChildViewById(rootView, id);
      if (periodLabel == null) {
        break missingId;
      }

      // For example, a layout with a complete stub but no period view fails at the period check,
      // and the message names period.
      return new UserOrdersOfflineListLayoutBinding((RelativeLayout) rootView,
          binding_noOfflineContentStub, offlineOrdersList, period, periodLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
