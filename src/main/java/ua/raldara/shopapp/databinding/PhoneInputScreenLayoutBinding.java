/*
 * Gives typed references to the phone input screen's views, including a nested binding for its
 * included progress layout. inflate creates the layout and passes the root to bind. bind resolves
 * each child by id in a fixed order and stops at the first absent one with a NullPointerException
 * naming it. Only a fully resolved layout yields an instance, so no field is ever null.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class PhoneInputScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView authorizationBtn;

  @NonNull
  public final TextView conditionsText;

  @NonNull
  public final MaskEditText etPhone;

  @NonNull
  public final TextView phoneLengthHint;

  /**
   * This wraps the included progress layout in its own binding; its inner views are reached
   * through this object's fields.
   */
  @NonNull
  public final FullScreenProgressLayoutBinding progress;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final MaterialToolbar toolbar;

  private PhoneInputScreenLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView authorizationBtn, @NonNull TextView conditionsText,
      @NonNull MaskEditText etPhone, @NonNull TextView phoneLengthHint,
      @NonNull FullScreenProgressLayoutBinding progress, @NonNull TextInputLayout tilPhone,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.authorizationBtn = authorizationBtn;
    this.conditionsText = conditionsText;
    this.etPhone = etPhone;
    this.phoneLengthHint = phoneLengthHint;
    this.progress = progress;
    this.tilPhone = tilPhone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneInputScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneInputScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives this layout's root and not the parent.
    View root = inflater.inflate(R.layout.phone_input_screen_layout, parent, false);
    if (attachToParent) {
      // This step needs a non-null parent; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneInputScreenLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.authorizationBtn;
      TextView authorizationBtn = ViewBindings.findChildViewById(rootView, id);
      if (authorizationBtn == null) {
        break missingId;
      }

      id = R.id.conditionsText;
      TextView conditionsText = ViewBindings.findChildViewById(rootView, id);
      if (conditionsText == null) {
        break missingId;
      }

      id = R.id.etPhone;
      MaskEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.phoneLengthHint;
      TextView phoneLengthHint = ViewBindings.findChildViewById(rootView, id);
      if (phoneLengthHint == null) {
        break missingId;
      }

      // The include tag's id resolves to the included layout's root view, found like any other
      // child.
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The found view is rebound through the included layout's own binding rather than being kept
      // as a plain View.
      FullScreenProgressLayoutBinding binding_progress = FullScreenProgressLayoutBinding.bind(progress);

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups pass.
      return new PhoneInputScreenLayoutBinding((RelativeLayout) rootView, authorizationBtn,
          conditionsText, etPhone, phoneLengthHint, binding_progress, tilPhone, toolbar);
    }
    // Converts the failing id to its resource name; an absent etPhone, for example, produces a
    // message ending in id/etPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
