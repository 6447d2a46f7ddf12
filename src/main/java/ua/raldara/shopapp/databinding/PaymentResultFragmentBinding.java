/*
 * Binds the payment result fragment layout, which exposes no child views; the binding only carries
 * its ConstraintLayout root. The inflate overloads create the layout and hand it to bind.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ua.raldara.shopapp.R;

public final class PaymentResultFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PaymentResultFragmentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's root because attaching is done separately below.
    View root = inflater.inflate(R.layout.payment_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentResultFragmentBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this guard is the only null check before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new PaymentResultFragmentBinding((ConstraintLayout) rootView);
  }
}
