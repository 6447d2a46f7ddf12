/*
 * Holds typed references to the views of the cart_fragment_layout resource so cart screen code can
 * reach them without repeated lookups. Both inflate methods build the view tree and pass its root
 * to bind, and bind can also be called directly on a tree inflated elsewhere. bind looks up each
 * required child by id in a fixed order and calls the private constructor only when all forty-two
 * are found. The first absent view aborts binding with a NullPointerException, so a finished
 * instance never carries a null field. The root itself must be a LinearLayout, because bind casts
 * it to one.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;
import ua.raldara.shopapp.view.CircleCounterView;
import ua.raldara.shopapp.view.CrmPromoView;

/**
 * Object used for binding cart fragment view data
 */
public final class CartFragmentLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind fills it by casting the very view whose
   * children it searched, so every child field below lives inside this root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here on holds the child view that bind found under the resource id
   * spelled like the field, except icLike, which comes from ic_like. bind only constructs an
   * instance after every lookup succeeds, so none of these fields is null.
   */
  @NonNull
  public final FrameLayout appliedDiscountsContainer;

  @NonNull
  public final RecyclerView appliedDiscountsRv;

  @NonNull
  public final RelativeLayout bottomContent;

  @NonNull
  public final CircleCounterView cartCounter;

  @NonNull
  public final TextView cartErrors;

  @NonNull
  public final RecyclerView cartRv;

  @NonNull
  public final TextView clearCart;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView createOrderBtn;

  @NonNull
  public final TextView crmPromoDiscount;

  @NonNull
  public final RelativeLayout crmPromoTotal;

  @NonNull
  public final RelativeLayout discountHintContainer;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final RelativeLayout discountPriceContainer;

  @NonNull
  public final LinearLayout emptyCartBlock;

  @NonNull
  public final RelativeLayout header;

  /**
   * Taken from the id ic_like, the one id whose spelling differs from its field name.
   */
  @NonNull
  public final ImageView icLike;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final LinearLayout priceDescriptionContainer;

  @NonNull
  public final View priceDivider;

  @NonNull
  public final FrameLayout promoBlock;

  @NonNull
  public final CrmPromoView promoView;

  @NonNull
  public final View promocodeDivider;

  @NonNull
  public final LinearLayout recommendedBlock;

  @NonNull
  public final RecyclerView recommendedRv;

  @NonNull
  public final FrameLayout salesRulesContainer;

  @NonNull
  public final RecyclerView salesRulesRv;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView shippingPrice;

  @NonNull
  public final RelativeLayout shippingPriceContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalItemDiscount;

  @NonNull
  public final RelativeLayout totalItemDiscountContainer;

  @NonNull
  public final TextView totalPoints;

  @NonNull
  public final RelativeLayout totalPointsContainer;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final RelativeLayout totalPriceContainer;

  @NonNull
  public final TextView totalProductsPrice;

  @NonNull
  public final RelativeLayout totalProductsPriceContainer;

  @NonNull
  public final LinearLayout viewedBlock;

  @NonNull
  public final RecyclerView viewedRv;

  /**
   * Private, so instances come only from bind. It stores each argument as given, without checks,
   * relying on bind to pass views it has already found. Many neighbouring parameters share a type,
   * such as the TextView and RelativeLayout pairs, so a swapped argument in bind would still
   * compile but would wire the wrong view to a field.
   */
  private CartFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout appliedDiscountsContainer, @NonNull RecyclerView appliedDiscountsRv,
      @NonNull RelativeLayout bottomContent, @NonNull CircleCounterView cartCounter,
      @NonNull TextView cartErrors, @NonNull RecyclerView cartRv, @NonNull TextView clearCart,
      @NonNull ImageView closeBtn, @NonNull TextView createOrderBtn,
      @NonNull TextView crmPromoDiscount, @NonNull RelativeLayout crmPromoTotal,
      @NonNull RelativeLayout discountHintContainer, @NonNull TextView discountPrice,
      @NonNull RelativeLayout discountPriceContainer, @NonNull LinearLayout emptyCartBlock,
      @NonNull RelativeLayout header, @NonNull ImageView icLike,
      @NonNull MotionLayout motionLayout, @NonNull LinearLayout priceDescriptionContainer,
      @NonNull View priceDivider, @NonNull FrameLayout promoBlock,
      @NonNull CrmPromoView promoView, @NonNull View promocodeDivider,
      @NonNull LinearLayout recommendedBlock, @NonNull RecyclerView recommendedRv,
      @NonNull FrameLayout salesRulesContainer, @NonNull RecyclerView salesRulesRv,
      @NonNull NestedScrollView scrollContainer, @NonNull TextView shippingPrice,
      @NonNull RelativeLayout shippingPriceContainer, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView title, @NonNull TextView totalItemDiscount,
      @NonNull RelativeLayout totalItemDiscountContainer, @NonNull TextView totalPoints,
      @NonNull RelativeLayout totalPointsContainer, @NonNull TextView totalPrice,
      @NonNull RelativeLayout totalPriceContainer, @NonNull TextView totalProductsPrice,
      @NonNull RelativeLayout totalProductsPriceContainer, @NonNull LinearLayout viewedBlock,
      @NonNull RecyclerView viewedRv) {
    this.rootView = rootView;
    this.appliedDiscountsContainer = appliedDiscountsContainer;
    this.appliedDiscountsRv = appliedDiscountsRv;
    this.bottomContent = bottomContent;
    this.cartCounter = cartCounter;
    this.cartErrors = cartErrors;
    this.cartRv = cartRv;
    this.clearCart = clearCart;
    this.closeBtn = closeBtn;
    this.createOrderBtn = createOrderBtn;
    this.crmPromoDiscount = crmPromoDiscount;
    this.crmPromoTotal = crmPromoTotal;
    this.discountHintContainer = discountHintContainer;
    this.discountPrice = discountPrice;
    this.discountPriceContainer = discountPriceContainer;
    this.emptyCartBlock = emptyCartBlock;
    this.header = header;
    this.icLike = icLike;
    this.motionLayout = motionLayout;
    this.priceDescriptionContainer = priceDescriptionContainer;
    this.priceDivider = priceDivider;
    this.promoBlock = promoBlock;
    this.promoView = promoView;
    this.promocodeDivider = promocodeDivider;
    this.recommendedBlock = recommendedBlock;
    this.recommendedRv = recommendedRv;
    this.salesRulesContainer = salesRulesContainer;
    this.salesRulesRv = salesRulesRv;
    this.scrollContainer = scrollContainer;
    this.shippingPrice = shippingPrice;
    this.shippingPriceContainer = shippingPriceContainer;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.totalItemDiscount = totalItemDiscount;
    this.totalItemDiscountContainer = totalItemDiscountContainer;
    this.totalPoints = totalPoints;
    this.totalPointsContainer = totalPointsContainer;
    this.totalPrice = totalPrice;
    this.totalPriceContainer = totalPriceContainer;
    this.totalProductsPrice = totalProductsPrice;
    this.totalProductsPriceContainer = totalProductsPriceContainer;
    this.viewedBlock = viewedBlock;
    this.viewedRv = viewedRv;
  }

  /**
   * Satisfies ViewBinding by returning the root bind received, typed as LinearLayout rather than
   * plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from the
    // parent's type. Attaching is always left false here, so the inflater returns the layout's own
    // root rather than the parent. Attaching is then done by hand on the next line when asked.
    View root = inflater.inflate(R.layout.cart_fragment_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves all lookups and the missing-view check to bind.
    return bind(root);
  }

  @NonNull
  public static CartFragmentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the id that was
    // not found. Reaching the return at the end of the block means every view was found. For
    // example, if both cartRv and title are absent, cartRv is checked first, so the message names
    // cartRv.
    missingId: {
      id = R.id.appliedDiscountsContainer;
      // findChildViewById searches the views under rootView and returns its result typed by the
      // assignment target. A view that exists under this id but is not a FrameLayout therefore
      // throws ClassCastException here instead of breaking out.
      FrameLayout appliedDiscountsContainer = ViewBindings.findChildViewById(rootView, id);
      if (appliedDiscountsContainer == null) {
        break missingId;
      }

      id = R.id.appliedDiscountsRv;
      RecyclerView appliedDiscountsRv = ViewBindings.findChildViewById(rootView, id);
      if (appliedDiscountsRv == null) {
        break missingId;
      }

      id = R.id.bottomContent;
      RelativeLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.cartCounter;
      // Succeeds only if the layout declares a CircleCounterView, or a subclass of it, under
      // cartCounter.
      CircleCounterView cartCounter = ViewBindings.findChildViewById(rootView, id);
      if (cartCounter == null) {
        break missingId;
      }

      id = R.id.cartErrors;
      TextView cartErrors = ViewBindings.findChildViewById(rootView, id);
      if (cartErrors == null) {
        break missingId;
      }

      id = R.id.cartRv;
      RecyclerView cartRv = ViewBindings.findChildViewById(rootView, id);
      if (cartRv == null) {
        break missingId;
      }

      id = R.id.clearCart;
      TextView clearCart = ViewBindings.findChildViewById(rootView, id);
      if (clearCart == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.createOrderBtn;
      TextView createOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (createOrderBtn == null) {
        break missingId;
      }

      id = R.id.crmPromoDiscount;
      TextView crmPromoDiscount = ViewBindings.findChildViewById(rootView, id);
      if (crmPromoDiscount == null) {
        break missingId;
      }

      id = R.id.crmPromoTotal;
      RelativeLayout crmPromoTotal = ViewBindings.findChildViewById(rootView, id);
      if (crmPromoTotal == null) {
        break missingId;
      }

      id = R.id.discountHintContainer;
      RelativeLayout discountHintContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountHintContainer == null) {
        break missingId;
      }

      id = R.id.discountPrice;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.discountPriceContainer;
      RelativeLayout discountPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceContainer == null) {
        break missingId;
      }

      id = R.id.emptyCartBlock;
      LinearLayout emptyCartBlock = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartBlock == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // A missing view here is reported under the resource name ending in ic_like, not icLike.
      id = R.id.ic_like;
      ImageView icLike = ViewBindings.findChildViewById(rootView, id);
      if (icLike == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.priceDescriptionContainer;
      LinearLayout priceDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.priceDivider;
      // Looked up as plain View, so any view class under priceDivider is accepted and only its
      // absence fails; promocodeDivider below works the same way.
      View priceDivider = ViewBindings.findChildViewById(rootView, id);
      if (priceDivider == null) {
        break missingId;
      }

      id = R.id.promoBlock;
      FrameLayout promoBlock = ViewBindings.findChildViewById(rootView, id);
      if (promoBlock == null) {
        break missingId;
      }

      id = R.id.promoView;
      CrmPromoView promoView = ViewBindings.findChildViewById(rootView, id);
      if (promoView == null) {
        break missingId;
      }

      id = R.id.promocodeDivider;
      View promocodeDivider = ViewBindings.findChildViewById(rootView, id);
      if (promocodeDivider == null) {
        break missingId;
      }

      id = R.id.recommendedBlock;
      LinearLayout recommendedBlock = ViewBindings.findChildViewById(rootView, id);
      if (recommendedBlock == null) {
        break missingId;
      }

      id = R.id.recommendedRv;
      RecyclerView recommendedRv = ViewBindings.findChildViewById(rootView, id);
      if (recommendedRv == null) {
        break missingId;
      }

      id = R.id.salesRulesContainer;
      FrameLayout salesRulesContainer = ViewBindings.findChildViewById(rootView, id);
      if (salesRulesContainer == null) {
        break missingId;
      }

      id = R.id.salesRulesRv;
      RecyclerView salesRulesRv = ViewBindings.findChildViewById(rootView, id);
      if (salesRulesRv == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.shippingPrice;
      TextView shippingPrice = ViewBindings.findChildViewById(rootView, id);
      if (shippingPrice == null) {
        break missingId;
      }

      id = R.id.shippingPriceContainer;
      RelativeLayout shippingPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (shippingPriceContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totalItemDiscount;
      TextView totalItemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (totalItemDiscount == null) {
        break missingId;
      }

      id = R.id.totalItemDiscountContainer;
      RelativeLayout totalItemDiscountContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalItemDiscountContainer == null) {
        break missingId;
      }

      id = R.id.totalPoints;
      TextView totalPoints = ViewBindings.findChildViewById(rootView, id);
      if (totalPoints == null) {
        break missingId;
      }

      id = R.id.totalPointsContainer;
      RelativeLayout totalPointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalPointsContainer == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.totalPriceContainer;
      RelativeLayout totalPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceContainer == null) {
        break missingId;
      }

      id = R.id.totalProductsPrice;
      TextView totalProductsPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalProductsPrice == null) {
        break missingId;
      }

      id = R.id.totalProductsPriceContainer;
      RelativeLayout totalProductsPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalProductsPriceContainer == null) {
        break missingId;
      }

      id = R.id.viewedBlock;
      LinearLayout viewedBlock = ViewBindings.findChildViewById(rootView, id);
      if (viewedBlock == null) {
        break missingId;
      }

      id = R.id.viewedRv;
      RecyclerView viewedRv = ViewBindings.findChildViewById(rootView, id);
      if (viewedRv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root throws
      // ClassCastException even when all children were found. The arguments must follow the
      // constructor's parameter order exactly.
      return new CartFragmentLayoutBinding((LinearLayout) rootView, appliedDiscountsContainer,
          appliedDiscountsRv, bottomContent, cartCounter, cartErrors, cartRv, clearCart, closeBtn,
          createOrderBtn, crmPromoDiscount, crmPromoTotal, discountHintContainer, discountPrice,
          discountPriceContainer, emptyCartBlock, header, icLike, motionLayout,
          priceDescriptionContainer, priceDivider, promoBlock, promoView, promocodeDivider,
          recommendedBlock, recommendedRv, salesRulesContainer, salesRulesRv, scrollContainer,
          shippingPrice, shippingPriceContainer, swipeRefresh, title, totalItemDiscount,
          totalItemDiscountContainer, totalPoints, totalPointsContainer, totalPrice,
          totalPriceContainer, totalProductsPrice, totalProductsPriceContainer, viewedBlock,
          viewedRv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is ever returned; the caller gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
