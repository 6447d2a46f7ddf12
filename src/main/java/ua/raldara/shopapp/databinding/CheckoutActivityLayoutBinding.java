/*
 * Binds the checkout_activity_layout, a FrameLayout root holding one FragmentContainerView that
 * hosts the screen's fragments. inflate creates the views and calls bind, which finds that single
 * child or throws with its resource name.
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

public final class CheckoutActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Container view into which fragments are placed; bind guarantees it is non-null.
   */
  @NonNull
  public final FragmentContainerView registrationNavigationHost;

  private CheckoutActivityLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView registrationNavigationHost) {
    this.rootView = rootView;
    this.registrationNavigationHost = registrationNavigationHost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.checkout_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.registrationNavigationHost;
      // The generic lookup returns the view typed as the variable, so a view of another class
      // under this id fails with ClassCastException at this assignment instead of yielding null.
      FragmentContainerView registrationNavigationHost = ViewBindings.findChildViewById(rootView, id);
      if (registrationNavigationHost == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws.
      return new CheckoutActivityLayoutBinding((FrameLayout) rootView, registrationNavigationHost);
    }
    // Only one lookup exists, so a failure here always names the navigation host id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
