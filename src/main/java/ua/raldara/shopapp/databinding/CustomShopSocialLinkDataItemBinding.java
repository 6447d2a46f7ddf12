/*
 * Binds a social link row, an image view and a text view under a LinearLayout root. inflate builds
 * the views from the layout resource and passes the root to bind. bind looks up both children in
 * order and constructs the binding only when both exist; otherwise it throws with the first
 * missing id's name.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class CustomShopSocialLinkDataItemBinding implements ViewBinding {
  /**
   * A LinearLayout here, unlike the RelativeLayout roots of several sibling bindings, so getRoot
   * returns this narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView socialImageView;

  @NonNull
  public final TextView socialText;

  private CustomShopSocialLinkDataItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView socialImageView, @NonNull TextView socialText) {
    this.rootView = rootView;
    this.socialImageView = socialImageView;
    this.socialText = socialText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomShopSocialLinkDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomShopSocialLinkDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper layout params;
    // attachToParent set to true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.custom_shop_social_link_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomShopSocialLinkDataItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.socialImageView;
      // socialImageView is checked first, so when both ids are absent only socialImageView is
      // reported.
      ImageView socialImageView = ViewBindings.findChildViewById(rootView, id);
      if (socialImageView == null) {
        break missingId;
      }

      id = R.id.socialText;
      TextView socialText = ViewBindings.findChildViewById(rootView, id);
      if (socialText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, or it throws
      // ClassCastException.
      return new CustomShopSocialLinkDataItemBinding((LinearLayout) rootView, socialImageView,
          socialText);
    }
    // For example, with the image found and socialText absent, id holds R.id.socialText, and its
    // resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
