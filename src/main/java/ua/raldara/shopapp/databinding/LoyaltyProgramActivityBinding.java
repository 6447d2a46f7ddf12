/*
 * Wraps the loyalty_program_activity layout, whose FrameLayout root holds one
 * FragmentContainerView, in a binding; inflate builds the views and passes the root to bind, which
 * finds the container by id or throws an exception naming it.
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

public final class LoyaltyProgramActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView loyaltyNavigationHost;

  private LoyaltyProgramActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView loyaltyNavigationHost) {
    this.rootView = rootView;
    this.loyaltyNavigationHost = loyaltyNavigationHost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyProgramActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root then gets no layout
    // params from a parent, so whoever adds it later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyProgramActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loyalty_program_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyProgramActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.loyaltyNavigationHost;
      FragmentContainerView loyaltyNavigationHost = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyNavigationHost == null) {
        break missingId;
      }

      return new LoyaltyProgramActivityBinding((FrameLayout) rootView, loyaltyNavigationHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced; callers
    // that want to catch a missing-view failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
