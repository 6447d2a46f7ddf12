/*
 * Binds user_orders_list_empty_offline, a LinearLayout whose root itself is exposed as
 * noContentStub alongside two required TextViews. bind is reached from both inflate overloads and
 * is also called by UserOrdersOfflineListLayoutBinding on the subview it finds. That outer binding
 * therefore fails too if this layout drops loadMore or periodLabel or stops being a LinearLayout.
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

public final class UserOrdersListEmptyOfflineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadMore;

  @NonNull
  public final LinearLayout noContentStub;

  @NonNull
  public final TextView periodLabel;

  private UserOrdersListEmptyOfflineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadMore, @NonNull LinearLayout noContentStub,
      @NonNull TextView periodLabel) {
    this.rootView = rootView;
    this.loadMore = loadMore;
    this.noContentStub = noContentStub;
    this.periodLabel = periodLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserOrdersListEmptyOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserOrdersListEmptyOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.user_orders_list_empty_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserOrdersListEmptyOfflineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // loadMore is checked first, so a root missing both views reports loadMore.
      id = R.id.loadMore;
      TextView loadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadMore == null) {
        break missingId;
      }

      // noContentStub is the root itself, not a lookup, so it can never be missing and refers to
      // the same object as rootView. A non-LinearLayout root throws ClassCastException here,
      // before periodLabel is checked.
      LinearLayout noContentStub = (LinearLayout) rootView;

      id = R.id.periodLabel;
      TextView periodLabel = ViewBindings.findChildViewById(rootView, id);
      if (periodLabel == null) {
        break missingId;
      }

      return new UserOrdersListEmptyOfflineBinding((LinearLayout) rootView, loadMore,
          noContentStub, periodLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
