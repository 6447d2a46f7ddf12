/*
 * Holds typed references to the profile edit screen: thirteen child views under a LinearLayout
 * root. They cover three CustomShopEditText inputs, a birthday selector, a gender input layout
 * with its AutoCompleteTextView, phone label and value, a toolbar, and the deleteAccount and
 * saveBtn TextViews. Both inflate overloads end in bind, which resolves the children one id at a
 * time in the order below. It calls the constructor only when all thirteen exist. The public final
 * fields are read directly by callers and are never reassigned after construction.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ua.raldara.shopapp.R;
import ua.raldara.shopapp.view.CustomShopBirthdaySelectorView;
import ua.raldara.shopapp.view.CustomShopEditText;
import ua.raldara.shopapp.view.RightErrorTextInputLayout;

public final class EditUserProfileScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomShopBirthdaySelectorView birthDate;

  @NonNull
  public final TextView birthDateLabel;

  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final CustomShopEditText emailEt;

  /**
   * genderEt and genderValue are separate lookups with different ids and types. The
   * RightErrorTextInputLayout and the AutoCompleteTextView must both be present.
   */
  @NonNull
  public final RightErrorTextInputLayout genderEt;

  @NonNull
  public final AutoCompleteTextView genderValue;

  @NonNull
  public final CustomShopEditText nameEt;

  @NonNull
  public final TextView saveBtn;

  /**
   * This is written with its fully qualified name although MaterialToolbar is also imported; both
   * name the same class.
   */
  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar screenHeader;

  @NonNull
  public final CustomShopEditText surnameEt;

  @NonNull
  public final TextView userDetailsLabel;

  /**
   * userPhoneLabel is typed as a FrameLayout, unlike the TextView labels around it.
   */
  @NonNull
  public final FrameLayout userPhoneLabel;

  @NonNull
  public final TextView userPhoneValue;

  private EditUserProfileScreenBinding(@NonNull LinearLayout rootView,
      @NonNull CustomShopBirthdaySelectorView birthDate, @NonNull TextView birthDateLabel,
      @NonNull TextView deleteAccount, @NonNull CustomShopEditText emailEt,
      @NonNull RightErrorTextInputLayout genderEt, @NonNull AutoCompleteTextView genderValue,
      @NonNull CustomShopEditText nameEt, @NonNull TextView saveBtn,
      @NonNull com.google.android.material.appbar.MaterialToolbar screenHeader,
      @NonNull CustomShopEditText surnameEt, @NonNull TextView userDetailsLabel,
      @NonNull FrameLayout userPhoneLabel, @NonNull TextView userPhoneValue) {
    this.rootView = rootView;
    this.birthDate = birthDate;
    this.birthDateLabel = birthDateLabel;
    this.deleteAccount = deleteAccount;
    this.emailEt = emailEt;
    this.genderEt = genderEt;
    this.genderValue = genderValue;
    this.nameEt = nameEt;
    this.saveBtn = saveBtn;
    this.screenHeader = screenHeader;
    this.surnameEt = surnameEt;
    this.userDetailsLabel = userDetailsLabel;
    this.userPhoneLabel = userPhoneLabel;
    this.userPhoneValue = userPhoneValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditUserProfileScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditUserProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the screen root. When a parent is given, it
    // only shapes the root's layout params until addView below attaches it. attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.edit_user_profile_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditUserProfileScreenBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single exit for any missing view. id always holds the view being
    // looked up, so after a break it names exactly the first absent one. For example, if only
    // surnameEt is absent, the nine lookups before it succeed, id is R.id.surnameEt at the break,
    // and the last three ids are never checked.
    missingId: {
      id = R.id.birthDate;
      CustomShopBirthdaySelectorView birthDate = ViewBindings.findChildViewById(rootView, id);
      if (birthDate == null) {
        break missingId;
      }

      id = R.id.birthDateLabel;
      TextView birthDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (birthDateLabel == null) {
        break missingId;
      }

      id = R.id.deleteAccount;
      TextView deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      // The layout id here is email_et, unlike the camelCase ids around it; the field is still
      // named emailEt.
      id = R.id.email_et;
      CustomShopEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.genderEt;
      RightErrorTextInputLayout genderEt = ViewBindings.findChildViewById(rootView, id);
      if (genderEt == null) {
        break missingId;
      }

      id = R.id.genderValue;
      AutoCompleteTextView genderValue = ViewBindings.findChildViewById(rootView, id);
      if (genderValue == null) {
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

      id = R.id.screenHeader;
      com.google.android.material.appbar.MaterialToolbar screenHeader = ViewBindings.findChildViewById(rootView, id);
      if (screenHeader == null) {
        break missingId;
      }

      id = R.id.surnameEt;
      CustomShopEditText surnameEt = ViewBindings.findChildViewById(rootView, id);
      if (surnameEt == null) {
        break missingId;
      }

      id = R.id.userDetailsLabel;
      TextView userDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsLabel == null) {
        break missingId;
      }

      id = R.id.userPhoneLabel;
      FrameLayout userPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneLabel == null) {
        break missingId;
      }

      id = R.id.userPhoneValue;
      TextView userPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneValue == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which is alphabetical by id. The
      // root must be a LinearLayout, or the cast throws ClassCastException.
      return new EditUserProfileScreenBinding((LinearLayout) rootView, birthDate, birthDateLabel,
          deleteAccount, emailEt, genderEt, genderValue, nameEt, saveBtn, screenHeader, surnameEt,
          userDetailsLabel, userPhoneLabel, userPhoneValue);
    }
    // Any failed lookup lands here. It throws a NullPointerException whose message ends in the
    // resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
