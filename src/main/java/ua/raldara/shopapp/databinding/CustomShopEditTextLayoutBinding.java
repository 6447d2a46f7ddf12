/*
 * Binds the edit text layout, whose only required child is an included uneditable input field
 * exposed through its own binding. bind finds that child by id, wraps it with
 * UserDataInputFieldUneditableBinding.bind and pairs the result with the RelativeLayout root. Both
 * inflate overloads end in bind.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class CustomShopEditTextLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a view, so the included field's inner views are read through this
   * object.
   */
  @NonNull
  public final UserDataInputFieldUneditableBinding filledContent;

  private CustomShopEditTextLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull UserDataInputFieldUneditableBinding filledContent) {
    this.rootView = rootView;
    this.filledContent = filledContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomShopEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomShopEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching waits for addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_shop_edit_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomShopEditTextLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.filledContent;
      // The null check runs before wrapping, so a missing child is reported by this method under
      // its own id instead of failing inside the nested bind.
      View filledContent = ViewBindings.findChildViewById(rootView, id);
      if (filledContent == null) {
        break missingId;
      }
      UserDataInputFieldUneditableBinding binding_filledContent = UserDataInputFieldUneditableBinding.bind(filledContent);

      return new CustomShopEditTextLayoutBinding((RelativeLayout) rootView, binding_filledContent);
    }
    // Only R.id.filledContent can reach this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
