/*
 * Binds one page of the shop short-info pager layout, a ConstraintLayout root holding distance,
 * address, description and label texts plus logo and navigation images. inflate creates the root
 * detached, adds it to the parent only when asked, and passes it to bind. bind searches for each
 * of the eight children in declaration order. If all are present it builds the binding; otherwise
 * it throws a NullPointerException carrying the resource name of the first child that is absent.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class ShopShortInfoViewPagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView navigationBtn;

  @NonNull
  public final TextView offlineShop;

  @NonNull
  public final TextView onlineShop;

  @NonNull
  public final TextView shopAddress;

  @NonNull
  public final TextView shortDescription;

  @NonNull
  public final TextView yourShopLabel;

  private ShopShortInfoViewPagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView distanceTv, @NonNull ImageView logo, @NonNull ImageView navigationBtn,
      @NonNull TextView offlineShop, @NonNull TextView onlineShop, @NonNull TextView shopAddress,
      @NonNull TextView shortDescription, @NonNull TextView yourShopLabel) {
    this.rootView = rootView;
    this.distanceTv = distanceTv;
    this.logo = logo;
    this.navigationBtn = navigationBtn;
    this.offlineShop = offlineShop;
    this.onlineShop = onlineShop;
    this.shopAddress = shopAddress;
    this.shortDescription = shortDescription;
    this.yourShopLabel = yourShopLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopShortInfoViewPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopShortInfoViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the page root itself, which bind needs; the
    // parent, when given, only shapes its layout params.
    View root = inflater.inflate(R.layout.shop_short_info_view_pager_item, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopShortInfoViewPagerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each branch records its id before searching, so breaking out leaves id at the failing view.
    // For example, if the first five children resolve but shopAddress does not, id is
    // R.id.shopAddress when the exception is built.
    missingId: {
      id = R.id.distanceTv;
      TextView distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.navigationBtn;
      ImageView navigationBtn = ViewBindings.findChildViewById(rootView, id);
      if (navigationBtn == null) {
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

      id = R.id.shopAddress;
      TextView shopAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopAddress == null) {
        break missingId;
      }

      id = R.id.shortDescription;
      TextView shortDescription = ViewBindings.findChildViewById(rootView, id);
      if (shortDescription == null) {
        break missingId;
      }

      id = R.id.yourShopLabel;
      TextView yourShopLabel = ViewBindings.findChildViewById(rootView, id);
      if (yourShopLabel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ShopShortInfoViewPagerItemBinding((ConstraintLayout) rootView, distanceTv, logo,
          navigationBtn, offlineShop, onlineShop, shopAddress, shortDescription, yourShopLabel);
    }
    // The numeric id is resolved to its resource name so the exception message identifies the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
