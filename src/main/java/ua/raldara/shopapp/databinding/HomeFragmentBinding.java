/*
 * Ties the home screen layout to typed references. inflate builds the view tree from
 * R.layout.home_fragment and hands its root to bind, which looks up each required child by ID and
 * stores it in a final field. Four of those children are roots of included layouts, so bind wraps
 * each one in its own binding class, and a caller reaches their inner views through fields such as
 * searchRow. The constructor is private, so an instance comes only from inflate or bind; once
 * built, it only holds references and does no further lookups.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;

import ua.raldara.shopapp.R;
import ua.raldara.shopapp.view.DrawableIndicator;
import ua.raldara.shopapp.view.HeaderAddressView;

/**
 * Holds one reference per ID-bearing view of the home layout; bind fills every final non-null
 * field before construction, so a built instance has no null entries.
 */
public final class HomeFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to
   * ConstraintLayout from the View declared by ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 banners;

  @NonNull
  public final ViewPager2 banners2;

  @NonNull
  public final DrawableIndicator banners2Indicator;

  @NonNull
  public final ShimmerFrameLayout banners2IndicatorShimmer;

  @NonNull
  public final DrawableIndicator bannersIndicator;

  @NonNull
  public final ShimmerFrameLayout bannersIndicatorShimmer;

  /**
   * Binding of an included layout rather than a plain view; its own fields reach the views inside
   * that block.
   */
  @NonNull
  public final BonusesTopBlockBinding bonusTopBlockOnlineContent;

  @NonNull
  public final HomeBonusBarBinding bonusesBarLayout;

  @NonNull
  public final HeaderAddressView header;

  @NonNull
  public final TextView listingBtn;

  @NonNull
  public final TextView newItemsLabel;

  @NonNull
  public final RecyclerView newProducts;

  @NonNull
  public final ImageView notifications;

  @NonNull
  public final OfflineShopHomePartBinding offlineShopLayout;

  @NonNull
  public final RecyclerView ourBlogRv;

  @NonNull
  public final RecyclerView platformsLogos;

  @NonNull
  public final TextView popularItemsLabel;

  @NonNull
  public final RecyclerView popularProducts;

  @NonNull
  public final RecyclerView productsCategories;

  @NonNull
  public final TextView readOurBlogLabel;

  @NonNull
  public final SearchRowLayoutBinding searchRow;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View topBackground;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * presence.
   */
  private HomeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 banners,
      @NonNull ViewPager2 banners2, @NonNull DrawableIndicator banners2Indicator,
      @NonNull ShimmerFrameLayout banners2IndicatorShimmer,
      @NonNull DrawableIndicator bannersIndicator,
      @NonNull ShimmerFrameLayout bannersIndicatorShimmer,
      @NonNull BonusesTopBlockBinding bonusTopBlockOnlineContent,
      @NonNull HomeBonusBarBinding bonusesBarLayout, @NonNull HeaderAddressView header,
      @NonNull TextView listingBtn, @NonNull TextView newItemsLabel,
      @NonNull RecyclerView newProducts, @NonNull ImageView notifications,
      @NonNull OfflineShopHomePartBinding offlineShopLayout, @NonNull RecyclerView ourBlogRv,
      @NonNull RecyclerView platformsLogos, @NonNull TextView popularItemsLabel,
      @NonNull RecyclerView popularProducts, @NonNull RecyclerView productsCategories,
      @NonNull TextView readOurBlogLabel, @NonNull SearchRowLayoutBinding searchRow,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull View topBackground) {
    this.rootView = rootView;
    this.banners = banners;
    this.banners2 = banners2;
    this.banners2Indicator = banners2Indicator;
    this.banners2IndicatorShimmer = banners2IndicatorShimmer;
    this.bannersIndicator = bannersIndicator;
    this.bannersIndicatorShimmer = bannersIndicatorShimmer;
    this.bonusTopBlockOnlineContent = bonusTopBlockOnlineContent;
    this.bonusesBarLayout = bonusesBarLayout;
    this.header = header;
    this.listingBtn = listingBtn;
    this.newItemsLabel = newItemsLabel;
    this.newProducts = newProducts;
    this.notifications = notifications;
    this.offlineShopLayout = offlineShopLayout;
    this.ourBlogRv = ourBlogRv;
    this.platformsLogos = platformsLogos;
    this.popularItemsLabel = popularItemsLabel;
    this.popularProducts = popularProducts;
    this.productsCategories = productsCategories;
    this.readOurBlogLabel = readOurBlogLabel;
    this.searchRow = searchRow;
    this.swipeRefresh = swipeRefresh;
    this.topBackground = topBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object bind received, cast to ConstraintLayout; it is the view a host attaches
    // or returns as its content.
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not resolved against any
    // container and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the parent generate layout params
    // for the root while leaving the attach step to the check below; that keeps root as the
    // layout's own root rather than the parent, which LayoutInflater returns when it attaches
    // itself.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException, so callers
    // must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and stops at the first one not found; the id
   * local always holds the ID of the lookup in progress, so after a break it names the missing
   * view. A view found under the right ID but of another class fails at its assignment with
   * ClassCastException instead, since findChildViewById infers its return type from the variable.
   */
  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its ID below.
    int id;
    missingId: {
      id = R.id.banners;
      // Searches below rootView rather than on it, so a view carrying this ID must be a
      // descendant, not the root itself.
      ViewPager2 banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.id.banners2;
      ViewPager2 banners2 = ViewBindings.findChildViewById(rootView, id);
      if (banners2 == null) {
        break missingId;
      }

      id = R.id.banners2Indicator;
      DrawableIndicator banners2Indicator = ViewBindings.findChildViewById(rootView, id);
      if (banners2Indicator == null) {
        break missingId;
      }

      id = R.id.banners2IndicatorShimmer;
      ShimmerFrameLayout banners2IndicatorShimmer = ViewBindings.findChildViewById(rootView, id);
      if (banners2IndicatorShimmer == null) {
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

      id = R.id.bonusTopBlockOnlineContent;
      // Looked up as a plain View because the ID sits on an included layout's root; only after it
      // is found is it handed to that layout's binding.
      View bonusTopBlockOnlineContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (bonusTopBlockOnlineContentRoot == null) {
        break missingId;
      }
      // The nested bind checks the included block's own children and throws with its own missing
      // ID if one is absent, so such an error never reaches the report at the end of this method.
      BonusesTopBlockBinding bonusTopBlockOnlineContentBinding = BonusesTopBlockBinding.bind(bonusTopBlockOnlineContentRoot);

      id = R.id.bonusesBarLayout;
      View bonusesBarLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (bonusesBarLayoutRoot == null) {
        break missingId;
      }
      HomeBonusBarBinding bonusesBarLayoutBinding = HomeBonusBarBinding.bind(bonusesBarLayoutRoot);

      id = R.id.header;
      HeaderAddressView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.listingBtn;
      TextView listingBtn = ViewBindings.findChildViewById(rootView, id);
      if (listingBtn == null) {
        break missingId;
      }

      id = R.id.newItemsLabel;
      TextView newItemsLabel = ViewBindings.findChildViewById(rootView, id);
      if (newItemsLabel == null) {
        break missingId;
      }

      id = R.id.newProducts;
      RecyclerView newProducts = ViewBindings.findChildViewById(rootView, id);
      if (newProducts == null) {
        break missingId;
      }

      id = R.id.notifications;
      ImageView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.offlineShopLayout;
      View offlineShopLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (offlineShopLayoutRoot == null) {
        break missingId;
      }
      OfflineShopHomePartBinding offlineShopLayoutBinding = OfflineShopHomePartBinding.bind(offlineShopLayoutRoot);

      id = R.id.ourBlogRv;
      RecyclerView ourBlogRv = ViewBindings.findChildViewById(rootView, id);
      if (ourBlogRv == null) {
        break missingId;
      }

      id = R.id.platformsLogos;
      RecyclerView platformsLogos = ViewBindings.findChildViewById(rootView, id);
      if (platformsLogos == null) {
        break missingId;
      }

      id = R.id.popularItemsLabel;
      TextView popularItemsLabel = ViewBindings.findChildViewById(rootView, id);
      if (popularItemsLabel == null) {
        break missingId;
      }

      id = R.id.popularProducts;
      RecyclerView popularProducts = ViewBindings.findChildViewById(rootView, id);
      if (popularProducts == null) {
        break missingId;
      }

      id = R.id.productsCategories;
      RecyclerView productsCategories = ViewBindings.findChildViewById(rootView, id);
      if (productsCategories == null) {
        break missingId;
      }

      id = R.id.readOurBlogLabel;
      TextView readOurBlogLabel = ViewBindings.findChildViewById(rootView, id);
      if (readOurBlogLabel == null) {
        break missingId;
      }

      id = R.id.searchRow;
      View searchRowRoot = ViewBindings.findChildViewById(rootView, id);
      if (searchRowRoot == null) {
        break missingId;
      }
      SearchRowLayoutBinding searchRowBinding = SearchRowLayoutBinding.bind(searchRowRoot);

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.topBackground;
      View topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the cast fails with
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new HomeFragmentBinding((ConstraintLayout) rootView, banners, banners2,
          banners2Indicator, banners2IndicatorShimmer, bannersIndicator, bannersIndicatorShimmer,
          bonusTopBlockOnlineContentBinding, bonusesBarLayoutBinding, header, listingBtn,
          newItemsLabel, newProducts, notifications, offlineShopLayoutBinding, ourBlogRv,
          platformsLogos, popularItemsLabel, popularProducts, productsCategories, readOurBlogLabel,
          searchRowBinding, swipeRefresh, topBackground);
    }
    // getResourceName turns the numeric ID into its full name of the form package:id/entry, for
    // example ending in id/header when the header lookup failed; it throws
    // Resources.NotFoundException if the ID has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals that a required reference could not be filled; no instance is
    // created, since the constructor is never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
