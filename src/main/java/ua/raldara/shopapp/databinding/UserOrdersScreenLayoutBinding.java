/*
 * Binds user_orders_screen_layout, a FrameLayout root whose single required child is a
 * FragmentContainerView. bind resolves that child once and stores it; it does not resolve anything
 * hosted inside the container.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class UserOrdersScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView userOrdersNavigationHost;

  private UserOrdersScreenLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView userOrdersNavigationHost) {
    this.rootView = rootView;
    this.userOrdersNavigationHost = userOrdersNavigationHost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserOrdersScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserOrdersScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. addView attaches the view and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_orders_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserOrdersScreenLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.userOrdersNavigationHost;
      // A view with this id that is not a FragmentContainerView throws ClassCastException on
      // assignment, instead of taking the missing-id path.
      FragmentContainerView userOrdersNavigationHost = ViewBindings.findChildViewById(rootView, id);
      if (userOrdersNavigationHost == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, even after the child was
      // found.
      return new UserOrdersScreenLayoutBinding((FrameLayout) rootView, userOrdersNavigationHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
