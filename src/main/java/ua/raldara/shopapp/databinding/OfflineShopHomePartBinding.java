/*
 * Wraps the views of the offline_shop_home_part layout in typed final fields, so callers do not
 * repeat view lookups. Both inflate overloads create the view tree and end in bind, and bind can
 * also take a view inflated elsewhere. bind looks up each child by id in a fixed order, gives up
 * at the first one absent, and calls the constructor only when all were found, so every field of a
 * returned instance is non-null. The root is a SwipeRefreshLayout that is also exposed as
 * swipeRefreshOffline, and an included block is wrapped by its own nested binding.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import ua.raldara.shopapp.R;
import ua.raldara.shopapp.view.DrawableIndicator;

public final class OfflineShopHomePartBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ViewPager2 banners;

  @NonNull
  public final DrawableIndicator bannersIndicator;

  @NonNull
  public final ShimmerFrameLayout bannersIndicatorShimmer;

  /**
   * Nested binding for an included sub-layout, built by BonusesTopBlockBinding.bind from the child
   * found under this id; its own views are reached through this object.
   */
  @NonNull
  public final BonusesTopBlockBinding bonusTopBlockOfflineContent;

  @NonNull
  public final TextView content;

  @NonNull
  public final ShapeableImageView offlineImage;

  @NonNull
  public final MaterialButton promoLinkOffline;

  /**
   * Same object as rootView, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshOffline;

  @NonNull
  public final TextView title;

  private OfflineShopHomePartBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ViewPager2 banners, @NonNull DrawableIndicator bannersIndicator,
      @NonNull ShimmerFrameLayout bannersIndicatorShimmer,
      @NonNull BonusesTopBlockBinding bonusTopBlockOfflineContent, @NonNull TextView content,
      @NonNull ShapeableImageView offlineImage, @NonNull MaterialButton promoLinkOffline,
      @NonNull SwipeRefreshLayout swipeRefreshOffline, @NonNull TextView title) {
    this.rootView = rootView;
    this.banners = banners;
    this.bannersIndicator = bannersIndicator;
    this.bannersIndicatorShimmer = bannersIndicatorShimmer;
    this.bonusTopBlockOfflineContent = bonusTopBlockOfflineContent;
    this.content = content;
    this.offlineImage = offlineImage;
    this.promoLinkOffline = promoLinkOffline;
    this.swipeRefreshOffline = swipeRefreshOffline;
    this.title = title;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns the SwipeRefreshLayout at the top of the inflated layout; this is the view to add to
    // a container or set as content.
    return rootView;
  }

  @NonNull
  public static OfflineShopHomePartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineShopHomePartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // is done by addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.offline_shop_home_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineShopHomePartBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // The return inside this block is the only way out on success; reaching the code after it
    // means one lookup came back null.
    missingId: {
      id = R.id.banners;
      // findChildViewById searches below rootView rather than rootView itself, and yields null
      // when no descendant carries the id.
      ViewPager2 banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.id.bannersIndicator;
      DrawableIndicator bannersIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannersIndicator == null) {
        break missingId;
      }

      id = R.id.bannersIndicatorShimmer;
      ShimmerFrameLayout bannersIndicatorShimmer = ViewBindings.findChildViewById(rootView, id);
      if (bannersIndicatorShimmer == null) {
        break missingId;
      }

      id = R.id.bonusTopBlockOfflineContent;
      View bonusTopBlockOfflineContent = ViewBindings.findChildViewById(rootView, id);
      if (bonusTopBlockOfflineContent == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested binding always gets a real view; any failure
      // inside it comes from its own bind.
      BonusesTopBlockBinding binding_bonusTopBlockOfflineContent = BonusesTopBlockBinding.bind(bonusTopBlockOfflineContent);

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.offlineImage;
      ShapeableImageView offlineImage = ViewBindings.findChildViewById(rootView, id);
      if (offlineImage == null) {
        break missingId;
      }

      id = R.id.promoLinkOffline;
      MaterialButton promoLinkOffline = ViewBindings.findChildViewById(rootView, id);
      if (promoLinkOffline == null) {
        break missingId;
      }

      // No lookup here: the root itself is the swipe layout, so it is cast and stored as both
      // rootView and this field. A root of another type throws ClassCastException.
      SwipeRefreshLayout swipeRefreshOffline = (SwipeRefreshLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new OfflineShopHomePartBinding((SwipeRefreshLayout) rootView, banners,
          bannersIndicator, bannersIndicatorShimmer, binding_bonusTopBlockOfflineContent, content,
          offlineImage, promoLinkOffline, swipeRefreshOffline, title);
    }
    // id still holds the last id tried; for example, with banners and bannersIndicator present but
    // bannersIndicatorShimmer absent, it is R.id.bannersIndicatorShimmer, and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
