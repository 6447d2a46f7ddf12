/*
 * Binds the registration success screen layout: a LinearLayout root with four TextViews, closeBtn,
 * personalCabinetSolidBtn, personalCabinetStrokeBtn and toMainScreenBtn. The inflate overloads
 * feed bind, which finds each in that order and throws on the first one missing, so the
 * constructor only ever receives views that were found.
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

public final class RegistrationSuccessfulScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final TextView personalCabinetSolidBtn;

  @NonNull
  public final TextView personalCabinetStrokeBtn;

  @NonNull
  public final TextView toMainScreenBtn;

  /**
   * Private, so bind is the only way to build an instance and all four views are already known to
   * exist.
   */
  private RegistrationSuccessfulScreenLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeBtn, @NonNull TextView personalCabinetSolidBtn,
      @NonNull TextView personalCabinetStrokeBtn, @NonNull TextView toMainScreenBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.personalCabinetSolidBtn = personalCabinetSolidBtn;
    this.personalCabinetStrokeBtn = personalCabinetStrokeBtn;
    this.toMainScreenBtn = toMainScreenBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationSuccessfulScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationSuccessfulScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.registration_successful_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationSuccessfulScreenLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the block so its last value survives the break and reaches the error
    // path.
    missingId: {
      id = R.id.closeBtn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.personalCabinetSolidBtn;
      TextView personalCabinetSolidBtn = ViewBindings.findChildViewById(rootView, id);
      if (personalCabinetSolidBtn == null) {
        break missingId;
      }

      id = R.id.personalCabinetStrokeBtn;
      TextView personalCabinetStrokeBtn = ViewBindings.findChildViewById(rootView, id);
      if (personalCabinetStrokeBtn == null) {
        break missingId;
      }

      // E.g. with the first three found and toMainScreenBtn absent, id is R.id.toMainScreenBtn
      // when the block exits.
      id = R.id.toMainScreenBtn;
      TextView toMainScreenBtn = ViewBindings.findChildViewById(rootView, id);
      if (toMainScreenBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching getRoot's return type; another class fails this
      // cast.
      return new RegistrationSuccessfulScreenLayoutBinding((LinearLayout) rootView, closeBtn,
          personalCabinetSolidBtn, personalCabinetStrokeBtn, toMainScreenBtn);
    }
    // Builds the message from the resource name, e.g. a package:id/closeBtn form if closeBtn was
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
