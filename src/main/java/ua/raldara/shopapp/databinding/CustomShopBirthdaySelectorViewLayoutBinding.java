/*
 * Binds the birthday selector layout, which has a text view, a nested uneditable input field and a
 * container for the not-filled state. bind resolves the three ids in order and wraps the
 * filledContent view in its own binding object. It returns only once every lookup has succeeded.
 * The inflate overloads hand freshly inflated views to bind.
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

import ua.raldara.shopapp.R;

public final class CustomShopBirthdaySelectorViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView birthdayTv;

  /**
   * Holds a binding for the included field layout rather than a raw view, so callers reach that
   * layout's inner views through this object.
   */
  @NonNull
  public final UserDataInputFieldUneditableBinding filledContent;

  @NonNull
  public final RelativeLayout notFilledContent;

  private CustomShopBirthdaySelectorViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView birthdayTv, @NonNull UserDataInputFieldUneditableBinding filledContent,
      @NonNull RelativeLayout notFilledContent) {
    this.rootView = rootView;
    this.birthdayTv = birthdayTv;
    this.filledContent = filledContent;
    this.notFilledContent = notFilledContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomShopBirthdaySelectorViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomShopBirthdaySelectorViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching happens only through addView,
    // and only when attachToParent is true. That case requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_shop_birthday_selector_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomShopBirthdaySelectorViewLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.birthdayTv;
      TextView birthdayTv = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTv == null) {
        break missingId;
      }

      id = R.id.filledContent;
      // Found as a plain View because only the nested binding below needs its concrete contents.
      View filledContent = ViewBindings.findChildViewById(rootView, id);
      if (filledContent == null) {
        break missingId;
      }
      // If filledContent is missing, the block has already broken out, so the nested bind never
      // receives null.
      UserDataInputFieldUneditableBinding binding_filledContent = UserDataInputFieldUneditableBinding.bind(filledContent);

      id = R.id.notFilledContent;
      RelativeLayout notFilledContent = ViewBindings.findChildViewById(rootView, id);
      if (notFilledContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout. Any other root type fails
      // here with ClassCastException rather than NullPointerException.
      return new CustomShopBirthdaySelectorViewLayoutBinding((RelativeLayout) rootView, birthdayTv,
          binding_filledContent, notFilledContent);
    }
    // For example, if birthdayTv and filledContent resolve but notFilledContent does not, id still
    // holds R.id.notFilledContent, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
