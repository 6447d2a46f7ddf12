/*
 * Binds the payment error dialog layout, which has a single required button, continueBtn. The
 * inflate overloads create the layout and hand its root to bind, which checks that button and
 * wraps the LinearLayout root.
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

public final class PaymentErrorDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView continueBtn;

  private PaymentErrorDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView continueBtn) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentErrorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the caller must add the root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentErrorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is returned rather than the parent because attaching is deferred to the
    // check below.
    View root = inflater.inflate(R.layout.payment_error_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentErrorDialogLayoutBinding bind(@NonNull View rootView) {
    // With only one required view, a missing one throws right here instead of going through a
    // labeled block.
    int id = R.id.continueBtn;
    TextView continueBtn = ViewBindings.findChildViewById(rootView, id);
    if (continueBtn == null) {
      // For example, a layout without this button fails with a message ending in id/continueBtn.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the dialog's root is not a LinearLayout.
    return new PaymentErrorDialogLayoutBinding((LinearLayout) rootView, continueBtn);
  }
}
