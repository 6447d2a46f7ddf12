/*
 * Binds the promocode dialog, a LinearLayout root with an accept text view and the app's
 * CustomShopEditText, to typed fields. Inflation and binding share bind, which returns a holder
 * only when both children are found.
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
import ua.raldara.shopapp.view.CustomShopEditText;

public final class UsePromocodeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acceptBtn;

  @NonNull
  public final CustomShopEditText promocodeEt;

  private UsePromocodeDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acceptBtn, @NonNull CustomShopEditText promocodeEt) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.promocodeEt = promocodeEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsePromocodeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsePromocodeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the dialog root for bind. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.use_promocode_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsePromocodeDialogLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // acceptBtn is checked before promocodeEt, so if both are absent the exception names only
    // acceptBtn.
    missingId: {
      id = R.id.acceptBtn;
      TextView acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.promocodeEt;
      // The CustomShopEditText type is taken from the variable, so a view with this id of another
      // class throws ClassCastException at this assignment.
      CustomShopEditText promocodeEt = ViewBindings.findChildViewById(rootView, id);
      if (promocodeEt == null) {
        break missingId;
      }

      return new UsePromocodeDialogLayoutBinding((LinearLayout) rootView, acceptBtn, promocodeEt);
    }
    // For example, a missing promocodeEt puts ua.raldara.shopapp:id/promocodeEt in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
