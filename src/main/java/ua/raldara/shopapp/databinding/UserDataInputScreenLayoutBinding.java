/*
 * Holds typed references to every required child view of user_data_input_screen_layout, whose root
 * is a RelativeLayout. Both inflate overloads lead into bind. bind looks each view up in a fixed
 * order and either builds the holder with all of them or throws on the first one that is absent,
 * so no field is null after construction.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

import ua.raldara.shopapp.R;
import ua.raldara.shopapp.view.CustomShopEditText;
import ua.raldara.shopapp.view.MaskEditText;

public final class UserDataInputScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomShopEditText emailEt;

  @NonNull
  public final MaskEditText etPhone;

  @NonNull
  public final CustomShopEditText nameEt;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final CustomShopEditText surnameEt;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  private UserDataInputScreenLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomShopEditText emailEt, @NonNull MaskEditText etPhone,
      @NonNull CustomShopEditText nameEt, @NonNull TextView saveBtn,
      @NonNull NestedScrollView scrollContainer, @NonNull CustomShopEditText surnameEt,
      @NonNull TextInputLayout tilPhone, @NonNull TextView title,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.emailEt = emailEt;
    this.etPhone = etPhone;
    this.nameEt = nameEt;
    this.saveBtn = saveBtn;
    this.scrollContainer = scrollContainer;
    this.surnameEt = surnameEt;
    this.tilPhone = tilPhone;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDataInputScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDataInputScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the view layout params suited to that
    // parent without adding it. Attaching is done by addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.user_data_input_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDataInputScreenLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, and the first null breaks out, so id names the view
    // that failed. For example, if email_et and etPhone resolve but nameEt does not, the message
    // names nameEt and the later views are never searched.
    missingId: {
      // The field emailEt is filled from the resource id email_et, so the field name and the id
      // differ here.
      id = R.id.email_et;
      CustomShopEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.etPhone;
      // The generic lookup result is cast to the declared type on assignment. A view with this id
      // but a different class therefore throws ClassCastException instead of taking the missing-id
      // path.
      MaskEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.nameEt;
      CustomShopEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.surnameEt;
      CustomShopEditText surnameEt = ViewBindings.findChildViewById(rootView, id);
      if (surnameEt == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      // tilPhone and etPhone are each searched for from the root, not one inside the other, so
      // each only has to exist somewhere under rootView for bind to succeed.
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other root type throws ClassCastException even when
      // every child was found.
      return new UserDataInputScreenLayoutBinding((RelativeLayout) rootView, emailEt, etPhone,
          nameEt, saveBtn, scrollContainer, surnameEt, tilPhone, title, toolbar);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
