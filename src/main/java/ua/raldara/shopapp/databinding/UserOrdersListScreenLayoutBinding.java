/*
 * Binds user_orders_list_screen_layout, a RelativeLayout root with a fragment container, a toolbar
 * and two nested layouts that are exposed as their own binding objects rather than plain views.
 * For each nested part, bind first finds that part's root view by id and then hands it to the
 * matching class's bind. The holder is built only after all four parts are resolved in order.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ua.raldara.shopapp.R;

public final class UserOrdersListScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FullScreenProgressLayoutBinding progress;

  @NonNull
  public final OrdersHistoryTabsBinding tabsLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private UserOrdersListScreenLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull FullScreenProgressLayoutBinding progress,
      @NonNull OrdersHistoryTabsBinding tabsLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.progress = progress;
    this.tabsLayout = tabsLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserOrdersListScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserOrdersListScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView attaches the view, so a null parent
    // with attachToParent true fails.
    View root = inflater.inflate(R.layout.user_orders_list_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserOrdersListScreenLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      // The view is found as a plain View because it only serves as the root handed to
      // FullScreenProgressLayoutBinding.bind. The nested layout's root must carry R.id.progress
      // for this lookup to succeed.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The nested binding is created at once, so any exception from that bind leaves this method
      // directly and never reaches the missing-id message below.
      FullScreenProgressLayoutBinding binding_progress = FullScreenProgressLayoutBinding.bind(progress);

      id = R.id.tabsLayout;
      View tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }
      // Same pattern as progress: the view with R.id.tabsLayout becomes the root that
      // OrdersHistoryTabsBinding binds.
      OrdersHistoryTabsBinding binding_tabsLayout = OrdersHistoryTabsBinding.bind(tabsLayout);

      // The toolbar is checked last, so when both toolbar and fragmentContainer are absent the
      // error names fragmentContainer.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // progress and tabsLayout are stored as binding objects, so callers reach their views
      // through those objects.
      return new UserOrdersListScreenLayoutBinding((RelativeLayout) rootView, fragmentContainer,
          binding_progress, binding_tabsLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
