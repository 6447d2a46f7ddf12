/*
 * Gives typed, non-null references to the views of the OTP input screen layout, so callers avoid
 * repeated id lookups. Both inflate overloads create the layout and pass its root to bind. bind
 * finds each required child by id and wraps the included progress view in its own binding. The
 * private constructor then sets every final field once.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

import ua.raldara.shopapp.R;
import ua.raldara.shopapp.view.MaskEditText;

public final class OtpInputScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final FrameLayout actionBtnsWrapper;

  @NonNull
  public final View bottomStub;

  @NonNull
  public final MaskEditText etOtp;

  /**
   * A nested binding for the included progress layout rather than a raw view; the views inside
   * that include are reached through its fields.
   */
  @NonNull
  public final FullScreenProgressLayoutBinding progress;

  @NonNull
  public final TextView resendCodeBtn;

  @NonNull
  public final TextView sentToNumberView;

  @NonNull
  public final TextInputLayout tilOtp;

  @NonNull
  public final MaterialToolbar toolbar;

  private OtpInputScreenLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionBtn, @NonNull FrameLayout actionBtnsWrapper,
      @NonNull View bottomStub, @NonNull MaskEditText etOtp,
      @NonNull FullScreenProgressLayoutBinding progress, @NonNull TextView resendCodeBtn,
      @NonNull TextView sentToNumberView, @NonNull TextInputLayout tilOtp,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.actionBtnsWrapper = actionBtnsWrapper;
    this.bottomStub = bottomStub;
    this.etOtp = etOtp;
    this.progress = progress;
    this.resendCodeBtn = resendCodeBtn;
    this.sentToNumberView = sentToNumberView;
    this.tilOtp = tilOtp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpInputScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpInputScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the layout's root. Passing parent still lets it build matching layout params.
    View root = inflater.inflate(R.layout.otp_input_screen_layout, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpInputScreenLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.actionBtn;
      TextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.actionBtnsWrapper;
      FrameLayout actionBtnsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (actionBtnsWrapper == null) {
        break missingId;
      }

      id = R.id.bottomStub;
      View bottomStub = ViewBindings.findChildViewById(rootView, id);
      if (bottomStub == null) {
        break missingId;
      }

      id = R.id.etOtp;
      MaskEditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      // For the include tag this finds the included layout's root, which is handed to that
      // layout's binding instead of being stored directly.
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      FullScreenProgressLayoutBinding binding_progress = FullScreenProgressLayoutBinding.bind(progress);

      id = R.id.resendCodeBtn;
      TextView resendCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeBtn == null) {
        break missingId;
      }

      id = R.id.sentToNumberView;
      TextView sentToNumberView = ViewBindings.findChildViewById(rootView, id);
      if (sentToNumberView == null) {
        break missingId;
      }

      id = R.id.tilOtp;
      TextInputLayout tilOtp = ViewBindings.findChildViewById(rootView, id);
      if (tilOtp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here,
      // even after every child lookup has succeeded.
      return new OtpInputScreenLayoutBinding((RelativeLayout) rootView, actionBtn,
          actionBtnsWrapper, bottomStub, etOtp, binding_progress, resendCodeBtn, sentToNumberView,
          tilOtp, toolbar);
    }
    // Only the first missing view in the lookup order above is reported; a missing etOtp, for
    // example, gives a message ending in id/etOtp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
