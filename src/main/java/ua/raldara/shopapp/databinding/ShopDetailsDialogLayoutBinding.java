/*
 * Binds the shop details dialog layout. inflate builds R.layout.shop_details_dialog_layout and
 * hands its root to bind. bind resolves twenty required children by id, including scrollView,
 * scrollContainer and the address, phone and work-time blocks, each searched from the root. It
 * stores them with the LinearLayout root in final fields set once by the private constructor.
 * Binding fails at the first absent id with that id's resource name, so the dialog is either fully
 * bound or not bound at all.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ua.raldara.shopapp.R;

public final class ShopDetailsDialogLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout only at the return, so a root of
   * another class throws ClassCastException after all twenty lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout addressBlock;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final ImageView closeDialogBtn;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final MaterialButton makeRouteBtn;

  @NonNull
  public final TextView offlineShop;

  @NonNull
  public final TextView onlineShop;

  @NonNull
  public final ConstraintLayout phoneBlock;

  @NonNull
  public final ImageView phoneIcon;

  /**
   * Only the RecyclerView reference is held. bind sets no adapter or layout manager, so it shows
   * no items until the caller attaches them.
   */
  @NonNull
  public final RecyclerView phonesRV;

  @NonNull
  public final ConstraintLayout scrollContainer;

  /**
   * scrollView and scrollContainer are each found independently from the root by id. Moving one
   * inside the other in the layout therefore does not change how bind finds them.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView selectShop;

  @NonNull
  public final ImageView shopBanner;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final ConstraintLayout workTimeBlock;

  @NonNull
  public final ImageView workTimeIcon;

  @NonNull
  public final TextView workTimeTitle;

  /**
   * Parameters come in the same alphabetical order that bind looks the views up. Many share a type
   * such as TextView or ImageView, so swapping two same-typed arguments would still compile and
   * silently bind the wrong view.
   */
  private ShopDetailsDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout addressBlock, @NonNull ImageView addressIcon,
      @NonNull TextView addressTitle, @NonNull ImageView closeDialogBtn,
      @NonNull TextView description, @NonNull ImageView logo, @NonNull MaterialButton makeRouteBtn,
      @NonNull TextView offlineShop, @NonNull TextView onlineShop,
      @NonNull ConstraintLayout phoneBlock, @NonNull ImageView phoneIcon,
      @NonNull RecyclerView phonesRV, @NonNull ConstraintLayout scrollContainer,
      @NonNull NestedScrollView scrollView, @NonNull TextView selectShop,
      @NonNull ImageView shopBanner, @NonNull TextView shopName,
      @NonNull ConstraintLayout workTimeBlock, @NonNull ImageView workTimeIcon,
      @NonNull TextView workTimeTitle) {
    this.rootView = rootView;
    this.addressBlock = addressBlock;
    this.addressIcon = addressIcon;
    this.addressTitle = addressTitle;
    this.closeDialogBtn = closeDialogBtn;
    this.description = description;
    this.logo = logo;
    this.makeRouteBtn = makeRouteBtn;
    this.offlineShop = offlineShop;
    this.onlineShop = onlineShop;
    this.phoneBlock = phoneBlock;
    this.phoneIcon = phoneIcon;
    this.phonesRV = phonesRV;
    this.scrollContainer = scrollContainer;
    this.scrollView = scrollView;
    this.selectShop = selectShop;
    this.shopBanner = shopBanner;
    this.shopName = shopName;
    this.workTimeBlock = workTimeBlock;
    this.workTimeIcon = workTimeIcon;
    this.workTimeTitle = workTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopDetailsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach. The caller must add getRoot() to a container or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopDetailsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root, which bind casts to LinearLayout; with
    // true, inflate would return parent instead. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.shop_details_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopDetailsDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A layout missing only workTimeTitle still runs the first nineteen searches before breaking
    // with id equal to R.id.workTimeTitle. An earlier gap, such as a missing logo, stops at the
    // sixth search and leaves the later views unchecked.
    missingId: {
      id = R.id.addressBlock;
      ConstraintLayout addressBlock = ViewBindings.findChildViewById(rootView, id);
      if (addressBlock == null) {
        break missingId;
      }

      id = R.id.addressIcon;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.closeDialogBtn;
      ImageView closeDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogBtn == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.makeRouteBtn;
      // The found view must be a MaterialButton or a subclass. Any other class under this id
      // throws ClassCastException on assignment.
      MaterialButton makeRouteBtn = ViewBindings.findChildViewById(rootView, id);
      if (makeRouteBtn == null) {
        break missingId;
      }

      id = R.id.offlineShop;
      TextView offlineShop = ViewBindings.findChildViewById(rootView, id);
      if (offlineShop == null) {
        break missingId;
      }

      id = R.id.onlineShop;
      TextView onlineShop = ViewBindings.findChildViewById(rootView, id);
      if (onlineShop == null) {
        break missingId;
      }

      id = R.id.phoneBlock;
      ConstraintLayout phoneBlock = ViewBindings.findChildViewById(rootView, id);
      if (phoneBlock == null) {
        break missingId;
      }

      id = R.id.phoneIcon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.phonesRV;
      RecyclerView phonesRV = ViewBindings.findChildViewById(rootView, id);
      if (phonesRV == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      ConstraintLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectShop;
      TextView selectShop = ViewBindings.findChildViewById(rootView, id);
      if (selectShop == null) {
        break missingId;
      }

      id = R.id.shopBanner;
      ImageView shopBanner = ViewBindings.findChildViewById(rootView, id);
      if (shopBanner == null) {
        break missingId;
      }

      id = R.id.shopName;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.workTimeBlock;
      ConstraintLayout workTimeBlock = ViewBindings.findChildViewById(rootView, id);
      if (workTimeBlock == null) {
        break missingId;
      }

      id = R.id.workTimeIcon;
      ImageView workTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (workTimeIcon == null) {
        break missingId;
      }

      id = R.id.workTimeTitle;
      TextView workTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (workTimeTitle == null) {
        break missingId;
      }

      return new ShopDetailsDialogLayoutBinding((LinearLayout) rootView, addressBlock, addressIcon,
          addressTitle, closeDialogBtn, description, logo, makeRouteBtn, offlineShop, onlineShop,
          phoneBlock, phoneIcon, phonesRV, scrollContainer, scrollView, selectShop, shopBanner,
          shopName, workTimeBlock, workTimeIcon, workTimeTitle);
    }
    // Reached only through a break, since the block otherwise returns. The id is turned into its
    // full resource name so the message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
