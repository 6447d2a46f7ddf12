/*
 * Binds the search row layout to typed view references. inflate builds the view tree from
 * R.layout.search_row_layout and hands its root to bind. bind looks up nine required child views
 * by id and wraps them, with the ConstraintLayout root, in an object whose fields are final and
 * set once. Lookup stops at the first absent id and throws with that id's resource name, so a
 * layout missing any of these views fails when bind runs rather than at first use.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ua.raldara.shopapp.R;

public final class SearchRowLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it receives to ConstraintLayout, so a root
   * of any other class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chooseShop;

  @NonNull
  public final ShimmerFrameLayout chooseShopSkeleton;

  @NonNull
  public final TextView promoLink;

  @NonNull
  public final ShimmerFrameLayout promoLinkSkeleton;

  @NonNull
  public final TextView search;

  /**
   * A ConstraintLayout Barrier is a helper that draws nothing itself, yet it is required like the
   * other views: bind fails if the layout lacks it.
   */
  @NonNull
  public final Barrier searchEndBarrier;

  @NonNull
  public final ShimmerFrameLayout searchSkeleton;

  @NonNull
  public final ImageView wishBtn;

  @NonNull
  public final ShimmerFrameLayout wishBtnSkeleton;

  private SearchRowLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chooseShop,
      @NonNull ShimmerFrameLayout chooseShopSkeleton, @NonNull TextView promoLink,
      @NonNull ShimmerFrameLayout promoLinkSkeleton, @NonNull TextView search,
      @NonNull Barrier searchEndBarrier, @NonNull ShimmerFrameLayout searchSkeleton,
      @NonNull ImageView wishBtn, @NonNull ShimmerFrameLayout wishBtnSkeleton) {
    this.rootView = rootView;
    this.chooseShop = chooseShop;
    this.chooseShopSkeleton = chooseShopSkeleton;
    this.promoLink = promoLink;
    this.promoLinkSkeleton = promoLinkSkeleton;
    this.search = search;
    this.searchEndBarrier = searchEndBarrier;
    this.searchSkeleton = searchSkeleton;
    this.wishBtn = wishBtn;
    this.wishBtnSkeleton = wishBtnSkeleton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root. parent still supplies layout params. When attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.search_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRowLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so a break leaves id naming the failed view. Example: if
    // chooseShop, chooseShopSkeleton and promoLink are found but promoLinkSkeleton is not, id is
    // R.id.promoLinkSkeleton and search onward is never looked up.
    missingId: {
      id = R.id.chooseShop;
      ImageView chooseShop = ViewBindings.findChildViewById(rootView, id);
      if (chooseShop == null) {
        break missingId;
      }

      id = R.id.chooseShopSkeleton;
      ShimmerFrameLayout chooseShopSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (chooseShopSkeleton == null) {
        break missingId;
      }

      id = R.id.promoLink;
      TextView promoLink = ViewBindings.findChildViewById(rootView, id);
      if (promoLink == null) {
        break missingId;
      }

      id = R.id.promoLinkSkeleton;
      ShimmerFrameLayout promoLinkSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (promoLinkSkeleton == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchEndBarrier;
      Barrier searchEndBarrier = ViewBindings.findChildViewById(rootView, id);
      if (searchEndBarrier == null) {
        break missingId;
      }

      id = R.id.searchSkeleton;
      ShimmerFrameLayout searchSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (searchSkeleton == null) {
        break missingId;
      }

      id = R.id.wishBtn;
      ImageView wishBtn = ViewBindings.findChildViewById(rootView, id);
      if (wishBtn == null) {
        break missingId;
      }

      id = R.id.wishBtnSkeleton;
      ShimmerFrameLayout wishBtnSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (wishBtnSkeleton == null) {
        break missingId;
      }

      return new SearchRowLayoutBinding((ConstraintLayout) rootView, chooseShop,
          chooseShopSkeleton, promoLink, promoLinkSkeleton, search, searchEndBarrier,
          searchSkeleton, wishBtn, wishBtnSkeleton);
    }
    // Reached only through a break, since the block otherwise returns. getResourceName turns the
    // numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
