/*
 * Binds the region confirm dialog layout: a LinearLayout root with title, content and city text,
 * an address block with its icon, down arrow and text, and a confirm MaterialButton. The inflate
 * overloads build the tree and pass it to bind, which requires all eight children in a fixed order
 * and throws on the first one absent. Each field is final and non-null once the private
 * constructor runs.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ua.raldara.shopapp.R;

public final class RegionConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addressBlock;

  @NonNull
  public final ImageView addressDownArrow;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView city;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  /**
   * Takes the views in the same order bind finds them; only bind calls it, and bind passes no null
   * argument.
   */
  private RegionConfirmDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addressBlock, @NonNull ImageView addressDownArrow,
      @NonNull ImageView addressIcon, @NonNull TextView addressTv, @NonNull TextView city,
      @NonNull MaterialButton confirm, @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.addressBlock = addressBlock;
    this.addressDownArrow = addressDownArrow;
    this.addressIcon = addressIcon;
    this.addressTv = addressTv;
    this.city = city;
    this.confirm = confirm;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegionConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the root is attached below through addView, and only
    // when attachToParent is true, which also requires parent to be non-null.
    View root = inflater.inflate(R.layout.region_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegionConfirmDialogBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups share this block; each sets id before searching so that a break leaves the
    // failing ID behind for the message.
    missingId: {
      id = R.id.addressBlock;
      RelativeLayout addressBlock = ViewBindings.findChildViewById(rootView, id);
      if (addressBlock == null) {
        break missingId;
      }

      id = R.id.addressDownArrow;
      ImageView addressDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (addressDownArrow == null) {
        break missingId;
      }

      id = R.id.addressIcon;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      // E.g. if addressBlock through addressTv resolve but city does not, the break happens here,
      // and confirm, content and title are never searched for.
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class fails this cast.
      return new RegionConfirmDialogBinding((LinearLayout) rootView, addressBlock, addressDownArrow,
          addressIcon, addressTv, city, confirm, content, title);
    }
    // getResourceName turns the int ID into its package:type/name form so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
