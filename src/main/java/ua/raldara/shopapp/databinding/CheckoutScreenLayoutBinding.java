/*
 * Binds the checkout screen layout to typed fields. The code either inflates
 * R.layout.checkout_screen_layout or takes a root that is already inflated, then looks up each
 * required child by id and stores the results in one object of final public fields. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor, so every instance
 * holds a root plus every child found under it. Four included sub-layouts are wrapped in their own
 * binding objects instead of being kept as raw views. Lookup stops at the first id that is absent
 * and throws, so a binding is either complete or never created.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ua.raldara.shopapp.R;
import ua.raldara.shopapp.view.CustomShopEditText;
import ua.raldara.shopapp.view.MaskEditText;
import ua.raldara.shopapp.view.RightErrorTextInputLayout;
import ua.raldara.shopapp.view.SwitchInputView;

/**
 * Implementing ViewBinding lets callers reach the root through getRoot without knowing this
 * concrete type. Every field is assigned once in the constructor and never reassigned, so a
 * binding stays tied to the view tree it was built from; inflating again gives a new, separate
 * binding.
 */
public final class CheckoutScreenLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it receives to
   * RelativeLayout before passing it here, so the layout's top element must be a RelativeLayout,
   * or bind fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout authorizationBtn;

  @NonNull
  public final TextView authorizationHint;

  @NonNull
  public final TextView authorizationTitle;

  @NonNull
  public final ImageView backArrow;

  /**
   * Holds a nested binding object, not a view. bind finds the container by id and hands it to
   * CheckoutBonusPaymentBinding.bind, so the children of that included layout are reached through
   * this object's own fields.
   */
  @NonNull
  public final CheckoutBonusPaymentBinding bonusPaymentContainer;

  @NonNull
  public final LinearLayout cartBtn;

  @NonNull
  public final LinearLayout checkoutBtnContainer;

  @NonNull
  public final TextView checkoutOfferBtn;

  @NonNull
  public final RelativeLayout commentBtn;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final TextView conditionsText;

  @NonNull
  public final TextView counterDelivery;

  @NonNull
  public final TextView counterPayment;

  @NonNull
  public final TextView counterYourData;

  @NonNull
  public final ImageView deliveryArrow;

  @NonNull
  public final LinearLayout deliveryBlock;

  @NonNull
  public final TextView deliveryInfo;

  @NonNull
  public final TextView deliveryTitle;

  @NonNull
  public final RelativeLayout deliveryTitleBlock;

  @NonNull
  public final TextView deliveryValue;

  @NonNull
  public final CustomShopEditText emailEt;

  /**
   * Typed as plain View, so only View methods are available without a cast, and bind accepts a
   * view of any class under this id.
   */
  @NonNull
  public final View fadeScreen;

  @NonNull
  public final TextView grandPrice;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final CustomShopEditText nameEt;

  @NonNull
  public final LinearLayout otherRecipientLayout;

  @NonNull
  public final TextView packageInfo;

  @NonNull
  public final FrameLayout packageInfoContainer;

  @NonNull
  public final TextView packageTitle;

  @NonNull
  public final TextView packageValue;

  @NonNull
  public final ImageView paymentArrow;

  @NonNull
  public final LinearLayout paymentBlock;

  @NonNull
  public final TextView paymentInfo;

  @NonNull
  public final RelativeLayout paymentTitleBlock;

  /**
   * Only the lookup happens here; nothing in this class sets an adapter or layout manager on this
   * list, so the caller has to do that before it shows items.
   */
  @NonNull
  public final RecyclerView paymentTypeCardRv;

  @NonNull
  public final RelativeLayout peekContent;

  /**
   * Declared with a custom MaskEditText type. If the layout put a different class under this id,
   * bind would fail with ClassCastException rather than report a missing view.
   */
  @NonNull
  public final MaskEditText phoneEt;

  @NonNull
  public final TextView pointsTitle;

  @NonNull
  public final TextView pointsValue;

  @NonNull
  public final RelativeLayout pricesContent;

  /**
   * Like paymentTypeCardRv, this list comes out of bind with no adapter attached by this class.
   */
  @NonNull
  public final RecyclerView products;

  @NonNull
  public final RelativeLayout productsContent;

  @NonNull
  public final TextView productsCounter;

  /**
   * Another nested binding, built by FullScreenProgressLayoutBinding.bind from the view with id
   * progress. It is not the progress view itself.
   */
  @NonNull
  public final FullScreenProgressLayoutBinding progress;

  @NonNull
  public final SwitchInputView promoCodeInput;

  @NonNull
  public final LinearLayout recallContainer;

  @NonNull
  public final SwitchCompat recallSwitcher;

  @NonNull
  public final TextView recipientData;

  @NonNull
  public final View recipientDataDivider;

  @NonNull
  public final TextView recipientDataLabel;

  @NonNull
  public final LinearLayout selectRecipientLayout;

  @NonNull
  public final TextInputLayout selfDeliveryBtn;

  @NonNull
  public final TextInputEditText selfDeliveryName;

  @NonNull
  public final CustomShopEditText surnameEt;

  @NonNull
  public final SwitchCompat switcherMeReceiver;

  @NonNull
  public final RightErrorTextInputLayout tilPhone;

  /**
   * Nested binding built by CheckoutChooseTimeBinding.bind from the view with id timeLayout.
   */
  @NonNull
  public final CheckoutChooseTimeBinding timeLayout;

  @NonNull
  public final CardView topCardView;

  /**
   * Filled from the id top_sheet, the only id here whose name differs from its field. Renaming
   * this field does not change which view is looked up, and renaming the id in the layout would
   * need a change in bind.
   */
  @NonNull
  public final RelativeLayout topSheet;

  @NonNull
  public final TextView totalSumTitle;

  @NonNull
  public final TextView totalSumValue;

  /**
   * Nested binding built by CheckoutTotalsBinding.bind from the view with id totalsLayout.
   */
  @NonNull
  public final CheckoutTotalsBinding totalsLayout;

  @NonNull
  public final FrameLayout userPhoneDisabledLabel;

  @NonNull
  public final TextView userPhoneValue;

  @NonNull
  public final ImageView yourDataArrow;

  @NonNull
  public final LinearLayout yourDataBlock;

  @NonNull
  public final TextView yourDataInfo;

  @NonNull
  public final RelativeLayout yourDataTitleBlock;

  /**
   * Private, so instances come only from bind. Arguments are matched by position, and many
   * neighbours share a type, TextView for example. Swapping two arguments of the same type in
   * bind's call would still compile but would wire the wrong views to the fields.
   */
  private CheckoutScreenLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout authorizationBtn, @NonNull TextView authorizationHint,
      @NonNull TextView authorizationTitle, @NonNull ImageView backArrow,
      @NonNull CheckoutBonusPaymentBinding bonusPaymentContainer, @NonNull LinearLayout cartBtn,
      @NonNull LinearLayout checkoutBtnContainer, @NonNull TextView checkoutOfferBtn,
      @NonNull RelativeLayout commentBtn, @NonNull ImageView commentIcon,
      @NonNull TextView commentTitle, @NonNull TextView commentTv, @NonNull TextView conditionsText,
      @NonNull TextView counterDelivery, @NonNull TextView counterPayment,
      @NonNull TextView counterYourData, @NonNull ImageView deliveryArrow,
      @NonNull LinearLayout deliveryBlock, @NonNull TextView deliveryInfo,
      @NonNull TextView deliveryTitle, @NonNull RelativeLayout deliveryTitleBlock,
      @NonNull TextView deliveryValue, @NonNull CustomShopEditText emailEt,
      @NonNull View fadeScreen, @NonNull TextView grandPrice, @NonNull RelativeLayout header,
      @NonNull CustomShopEditText nameEt, @NonNull LinearLayout otherRecipientLayout,
      @NonNull TextView packageInfo, @NonNull FrameLayout packageInfoContainer,
      @NonNull TextView packageTitle, @NonNull TextView packageValue,
      @NonNull ImageView paymentArrow, @NonNull LinearLayout paymentBlock,
      @NonNull TextView paymentInfo, @NonNull RelativeLayout paymentTitleBlock,
      @NonNull RecyclerView paymentTypeCardRv, @NonNull RelativeLayout peekContent,
      @NonNull MaskEditText phoneEt, @NonNull TextView pointsTitle, @NonNull TextView pointsValue,
      @NonNull RelativeLayout pricesContent, @NonNull RecyclerView products,
      @NonNull RelativeLayout productsContent, @NonNull TextView productsCounter,
      @NonNull FullScreenProgressLayoutBinding progress, @NonNull SwitchInputView promoCodeInput,
      @NonNull LinearLayout recallContainer, @NonNull SwitchCompat recallSwitcher,
      @NonNull TextView recipientData, @NonNull View recipientDataDivider,
      @NonNull TextView recipientDataLabel, @NonNull LinearLayout selectRecipientLayout,
      @NonNull TextInputLayout selfDeliveryBtn, @NonNull TextInputEditText selfDeliveryName,
      @NonNull CustomShopEditText surnameEt, @NonNull SwitchCompat switcherMeReceiver,
      @NonNull RightErrorTextInputLayout tilPhone, @NonNull CheckoutChooseTimeBinding timeLayout,
      @NonNull CardView topCardView, @NonNull RelativeLayout topSheet,
      @NonNull TextView totalSumTitle, @NonNull TextView totalSumValue,
      @NonNull CheckoutTotalsBinding totalsLayout, @NonNull FrameLayout userPhoneDisabledLabel,
      @NonNull TextView userPhoneValue, @NonNull ImageView yourDataArrow,
      @NonNull LinearLayout yourDataBlock, @NonNull TextView yourDataInfo,
      @NonNull RelativeLayout yourDataTitleBlock) {
    // Plain reference stores with no null checks. The @NonNull annotations have no effect at run
    // time; non-null fields rely on bind having rejected every null lookup before this constructor
    // runs.
    this.rootView = rootView;
    this.authorizationBtn = authorizationBtn;
    this.authorizationHint = authorizationHint;
    this.authorizationTitle = authorizationTitle;
    this.backArrow = backArrow;
    this.bonusPaymentContainer = bonusPaymentContainer;
    this.cartBtn = cartBtn;
    this.checkoutBtnContainer = checkoutBtnContainer;
    this.checkoutOfferBtn = checkoutOfferBtn;
    this.commentBtn = commentBtn;
    this.commentIcon = commentIcon;
    this.commentTitle = commentTitle;
    this.commentTv = commentTv;
    this.conditionsText = conditionsText;
    this.counterDelivery = counterDelivery;
    this.counterPayment = counterPayment;
    this.counterYourData = counterYourData;
    this.deliveryArrow = deliveryArrow;
    this.deliveryBlock = deliveryBlock;
    this.deliveryInfo = deliveryInfo;
    this.deliveryTitle = deliveryTitle;
    this.deliveryTitleBlock = deliveryTitleBlock;
    this.deliveryValue = deliveryValue;
    this.emailEt = emailEt;
    this.fadeScreen = fadeScreen;
    this.grandPrice = grandPrice;
    this.header = header;
    this.nameEt = nameEt;
    this.otherRecipientLayout = otherRecipientLayout;
    this.packageInfo = packageInfo;
    this.packageInfoContainer = packageInfoContainer;
    this.packageTitle = packageTitle;
    this.packageValue = packageValue;
    this.paymentArrow = paymentArrow;
    this.paymentBlock = paymentBlock;
    this.paymentInfo = paymentInfo;
    this.paymentTitleBlock = paymentTitleBlock;
    this.paymentTypeCardRv = paymentTypeCardRv;
    this.peekContent = peekContent;
    this.phoneEt = phoneEt;
    this.pointsTitle = pointsTitle;
    this.pointsValue = pointsValue;
    this.pricesContent = pricesContent;
    this.products = products;
    this.productsContent = productsContent;
    this.productsCounter = productsCounter;
    this.progress = progress;
    this.promoCodeInput = promoCodeInput;
    this.recallContainer = recallContainer;
    this.recallSwitcher = recallSwitcher;
    this.recipientData = recipientData;
    this.recipientDataDivider = recipientDataDivider;
    this.recipientDataLabel = recipientDataLabel;
    this.selectRecipientLayout = selectRecipientLayout;
    this.selfDeliveryBtn = selfDeliveryBtn;
    this.selfDeliveryName = selfDeliveryName;
    this.surnameEt = surnameEt;
    this.switcherMeReceiver = switcherMeReceiver;
    this.tilPhone = tilPhone;
    this.timeLayout = timeLayout;
    this.topCardView = topCardView;
    this.topSheet = topSheet;
    this.totalSumTitle = totalSumTitle;
    this.totalSumValue = totalSumValue;
    this.totalsLayout = totalsLayout;
    this.userPhoneDisabledLabel = userPhoneDisabledLabel;
    this.userPhoneValue = userPhoneValue;
    this.yourDataArrow = yourDataArrow;
    this.yourDataBlock = yourDataBlock;
    this.yourDataInfo = yourDataInfo;
    this.yourDataTitleBlock = yourDataTitleBlock;
  }

  /**
   * Returns the same RelativeLayout that was given to bind. The return type is narrower than
   * ViewBinding's View, so callers get RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Use this form when there is no parent, for example for an activity's content view. With a null
   * parent the inflater has no container to build layout params from, so the root's own layout_
   * size attributes are not applied.
   */
  @NonNull
  public static CheckoutScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes attachToParent as false, so the null parent is never dereferenced in the
    // three-argument overload.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false. A non-null parent lets the
   * inflater create layout params for the root even if the root is not attached.
   */
  @NonNull
  public static CheckoutScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller wants attaching. With true,
    // the inflater would return the parent instead of the layout's root, and bind needs the root.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.checkout_screen_layout, parent, false);
    // With attachToParent true and a null parent, the addView call throws NullPointerException.
    // The root is added before bind runs, so if bind then throws for a missing view, the root is
    // already attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the same id checks apply whether the view is inflated now or
    // was inflated elsewhere.
    return bind(root);
  }

  /**
   * Accepts a view that is already inflated. It must be the root of this layout, a RelativeLayout
   * that contains every id looked up below. Nothing is cached: each call searches the tree again
   * and returns a new binding.
   */
  @NonNull
  public static CheckoutScreenLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // A normal pass through the block ends with the return at its bottom, so the code after the
    // block runs only after a break. At that point id still holds the value set just before the
    // failed lookup.
    missingId: {
      id = R.id.authorizationBtn;
      // findChildViewById searches the views under rootView and returns null when no view has the
      // id. Its result is cast generically to the declared type here, so a view of the wrong class
      // under the right id fails with ClassCastException on this assignment rather than being
      // reported as missing.
      LinearLayout authorizationBtn = ViewBindings.findChildViewById(rootView, id);
      if (authorizationBtn == null) {
        break missingId;
      }

      id = R.id.authorizationHint;
      TextView authorizationHint = ViewBindings.findChildViewById(rootView, id);
      if (authorizationHint == null) {
        break missingId;
      }

      id = R.id.authorizationTitle;
      TextView authorizationTitle = ViewBindings.findChildViewById(rootView, id);
      if (authorizationTitle == null) {
        break missingId;
      }

      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      // Included layouts are first looked up as plain View, because their binding class, not this
      // one, knows their inner structure.
      id = R.id.bonusPaymentContainer;
      View bonusPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusPaymentContainer == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before the remaining
      // lookups. If a later id is missing, this object is simply dropped, and any exception thrown
      // by the nested bind propagates out of this method.
      CheckoutBonusPaymentBinding bonusPaymentContainerBinding = CheckoutBonusPaymentBinding.bind(bonusPaymentContainer);

      id = R.id.cartBtn;
      LinearLayout cartBtn = ViewBindings.findChildViewById(rootView, id);
      if (cartBtn == null) {
        break missingId;
      }

      id = R.id.checkoutBtnContainer;
      LinearLayout checkoutBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkoutBtnContainer == null) {
        break missingId;
      }

      id = R.id.checkoutOfferBtn;
      TextView checkoutOfferBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkoutOfferBtn == null) {
        break missingId;
      }

      id = R.id.commentBtn;
      RelativeLayout commentBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.commentIcon;
      ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.commentTitle;
      TextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.commentTv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.conditionsText;
      TextView conditionsText = ViewBindings.findChildViewById(rootView, id);
      if (conditionsText == null) {
        break missingId;
      }

      id = R.id.counterDelivery;
      TextView counterDelivery = ViewBindings.findChildViewById(rootView, id);
      if (counterDelivery == null) {
        break missingId;
      }

      id = R.id.counterPayment;
      TextView counterPayment = ViewBindings.findChildViewById(rootView, id);
      if (counterPayment == null) {
        break missingId;
      }

      id = R.id.counterYourData;
      TextView counterYourData = ViewBindings.findChildViewById(rootView, id);
      if (counterYourData == null) {
        break missingId;
      }

      id = R.id.deliveryArrow;
      ImageView deliveryArrow = ViewBindings.findChildViewById(rootView, id);
      if (deliveryArrow == null) {
        break missingId;
      }

      id = R.id.deliveryBlock;
      LinearLayout deliveryBlock = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBlock == null) {
        break missingId;
      }

      id = R.id.deliveryInfo;
      TextView deliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfo == null) {
        break missingId;
      }

      id = R.id.deliveryTitle;
      TextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
        break missingId;
      }

      id = R.id.deliveryTitleBlock;
      RelativeLayout deliveryTitleBlock = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitleBlock == null) {
        break missingId;
      }

      id = R.id.deliveryValue;
      TextView deliveryValue = ViewBindings.findChildViewById(rootView, id);
      if (deliveryValue == null) {
        break missingId;
      }

      id = R.id.emailEt;
      CustomShopEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      // Looked up as plain View, so any view class under fadeScreen passes.
      id = R.id.fadeScreen;
      View fadeScreen = ViewBindings.findChildViewById(rootView, id);
      if (fadeScreen == null) {
        break missingId;
      }

      id = R.id.grandPrice;
      TextView grandPrice = ViewBindings.findChildViewById(rootView, id);
      if (grandPrice == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.nameEt;
      CustomShopEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.otherRecipientLayout;
      LinearLayout otherRecipientLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherRecipientLayout == null) {
        break missingId;
      }

      id = R.id.packageInfo;
      TextView packageInfo = ViewBindings.findChildViewById(rootView, id);
      if (packageInfo == null) {
        break missingId;
      }

      id = R.id.packageInfoContainer;
      FrameLayout packageInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (packageInfoContainer == null) {
        break missingId;
      }

      id = R.id.packageTitle;
      TextView packageTitle = ViewBindings.findChildViewById(rootView, id);
      if (packageTitle == null) {
        break missingId;
      }

      id = R.id.packageValue;
      TextView packageValue = ViewBindings.findChildViewById(rootView, id);
      if (packageValue == null) {
        break missingId;
      }

      id = R.id.paymentArrow;
      ImageView paymentArrow = ViewBindings.findChildViewById(rootView, id);
      if (paymentArrow == null) {
        break missingId;
      }

      id = R.id.paymentBlock;
      LinearLayout paymentBlock = ViewBindings.findChildViewById(rootView, id);
      if (paymentBlock == null) {
        break missingId;
      }

      id = R.id.paymentInfo;
      TextView paymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfo == null) {
        break missingId;
      }

      id = R.id.paymentTitleBlock;
      RelativeLayout paymentTitleBlock = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitleBlock == null) {
        break missingId;
      }

      id = R.id.paymentTypeCardRv;
      RecyclerView paymentTypeCardRv = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeCardRv == null) {
        break missingId;
      }

      id = R.id.peekContent;
      RelativeLayout peekContent = ViewBindings.findChildViewById(rootView, id);
      if (peekContent == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      MaskEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.pointsTitle;
      TextView pointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointsTitle == null) {
        break missingId;
      }

      id = R.id.pointsValue;
      TextView pointsValue = ViewBindings.findChildViewById(rootView, id);
      if (pointsValue == null) {
        break missingId;
      }

      id = R.id.pricesContent;
      RelativeLayout pricesContent = ViewBindings.findChildViewById(rootView, id);
      if (pricesContent == null) {
        break missingId;
      }

      id = R.id.products;
      RecyclerView products = ViewBindings.findChildViewById(rootView, id);
      if (products == null) {
        break missingId;
      }

      id = R.id.productsContent;
      RelativeLayout productsContent = ViewBindings.findChildViewById(rootView, id);
      if (productsContent == null) {
        break missingId;
      }

      id = R.id.productsCounter;
      TextView productsCounter = ViewBindings.findChildViewById(rootView, id);
      if (productsCounter == null) {
        break missingId;
      }

      // Same pattern as bonusPaymentContainer: the container must exist before its nested binding
      // can be made.
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Built before promoCodeInput and the later views are checked, so a failure here happens
      // before any later view is checked.
      FullScreenProgressLayoutBinding progressBinding = FullScreenProgressLayoutBinding.bind(progress);

      id = R.id.promoCodeInput;
      SwitchInputView promoCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeInput == null) {
        break missingId;
      }

      id = R.id.recallContainer;
      LinearLayout recallContainer = ViewBindings.findChildViewById(rootView, id);
      if (recallContainer == null) {
        break missingId;
      }

      id = R.id.recallSwitcher;
      SwitchCompat recallSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (recallSwitcher == null) {
        break missingId;
      }

      id = R.id.recipientData;
      TextView recipientData = ViewBindings.findChildViewById(rootView, id);
      if (recipientData == null) {
        break missingId;
      }

      id = R.id.recipientDataDivider;
      View recipientDataDivider = ViewBindings.findChildViewById(rootView, id);
      if (recipientDataDivider == null) {
        break missingId;
      }

      id = R.id.recipientDataLabel;
      TextView recipientDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (recipientDataLabel == null) {
        break missingId;
      }

      id = R.id.selectRecipientLayout;
      LinearLayout selectRecipientLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectRecipientLayout == null) {
        break missingId;
      }

      id = R.id.selfDeliveryBtn;
      TextInputLayout selfDeliveryBtn = ViewBindings.findChildViewById(rootView, id);
      if (selfDeliveryBtn == null) {
        break missingId;
      }

      id = R.id.selfDeliveryName;
      TextInputEditText selfDeliveryName = ViewBindings.findChildViewById(rootView, id);
      if (selfDeliveryName == null) {
        break missingId;
      }

      id = R.id.surnameEt;
      CustomShopEditText surnameEt = ViewBindings.findChildViewById(rootView, id);
      if (surnameEt == null) {
        break missingId;
      }

      id = R.id.switcherMeReceiver;
      SwitchCompat switcherMeReceiver = ViewBindings.findChildViewById(rootView, id);
      if (switcherMeReceiver == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      RightErrorTextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      // The timeLayout container is checked for null before being wrapped, because the nested bind
      // takes a @NonNull view.
      id = R.id.timeLayout;
      View timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }
      // If this nested bind throws, that exception propagates out of this method instead of the
      // missing-view error built below.
      CheckoutChooseTimeBinding timeLayoutBinding = CheckoutChooseTimeBinding.bind(timeLayout);

      id = R.id.topCardView;
      CardView topCardView = ViewBindings.findChildViewById(rootView, id);
      if (topCardView == null) {
        break missingId;
      }

      // The id is top_sheet while the local variable and the field are topSheet; the error message
      // for a missing view would name top_sheet.
      id = R.id.top_sheet;
      RelativeLayout topSheet = ViewBindings.findChildViewById(rootView, id);
      if (topSheet == null) {
        break missingId;
      }

      id = R.id.totalSumTitle;
      TextView totalSumTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalSumTitle == null) {
        break missingId;
      }

      id = R.id.totalSumValue;
      TextView totalSumValue = ViewBindings.findChildViewById(rootView, id);
      if (totalSumValue == null) {
        break missingId;
      }

      // Last of the four included layouts; a null here breaks out before
      // CheckoutTotalsBinding.bind is reached.
      id = R.id.totalsLayout;
      View totalsLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalsLayout == null) {
        break missingId;
      }
      // Wrapped like the other included layouts.
      CheckoutTotalsBinding totalsLayoutBinding = CheckoutTotalsBinding.bind(totalsLayout);

      id = R.id.userPhoneDisabledLabel;
      FrameLayout userPhoneDisabledLabel = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneDisabledLabel == null) {
        break missingId;
      }

      id = R.id.userPhoneValue;
      TextView userPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneValue == null) {
        break missingId;
      }

      id = R.id.yourDataArrow;
      ImageView yourDataArrow = ViewBindings.findChildViewById(rootView, id);
      if (yourDataArrow == null) {
        break missingId;
      }

      id = R.id.yourDataBlock;
      LinearLayout yourDataBlock = ViewBindings.findChildViewById(rootView, id);
      if (yourDataBlock == null) {
        break missingId;
      }

      id = R.id.yourDataInfo;
      TextView yourDataInfo = ViewBindings.findChildViewById(rootView, id);
      if (yourDataInfo == null) {
        break missingId;
      }

      // The final lookup. The binding is built only after this check passes, so it never holds a
      // null field.
      id = R.id.yourDataTitleBlock;
      RelativeLayout yourDataTitleBlock = ViewBindings.findChildViewById(rootView, id);
      if (yourDataTitleBlock == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup has passed. A root of another
      // type therefore fails with ClassCastException, but only when all ids are present. The
      // argument order must match the constructor's parameter list position by position.
      return new CheckoutScreenLayoutBinding((RelativeLayout) rootView, authorizationBtn,
          authorizationHint, authorizationTitle, backArrow, bonusPaymentContainerBinding, cartBtn,
          checkoutBtnContainer, checkoutOfferBtn, commentBtn, commentIcon, commentTitle, commentTv,
          conditionsText, counterDelivery, counterPayment, counterYourData, deliveryArrow,
          deliveryBlock, deliveryInfo, deliveryTitle, deliveryTitleBlock, deliveryValue, emailEt,
          fadeScreen, grandPrice, header, nameEt, otherRecipientLayout, packageInfo,
          packageInfoContainer, packageTitle, packageValue, paymentArrow, paymentBlock, paymentInfo,
          paymentTitleBlock, paymentTypeCardRv, peekContent, phoneEt, pointsTitle, pointsValue,
          pricesContent, products, productsContent, productsCounter, progressBinding, promoCodeInput,
          recallContainer, recallSwitcher, recipientData, recipientDataDivider, recipientDataLabel,
          selectRecipientLayout, selfDeliveryBtn, selfDeliveryName, surnameEt, switcherMeReceiver,
          tilPhone, timeLayoutBinding, topCardView, topSheet, totalSumTitle, totalSumValue,
          totalsLayoutBinding, userPhoneDisabledLabel, userPhoneValue, yourDataArrow, yourDataBlock,
          yourDataInfo, yourDataTitleBlock);
    }
    // Converts the numeric id back into its resource name, in package:type/entry form such as
    // <package>:id/commentIcon, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is caught here, so the exception reaches whoever called inflate or bind. When
    // several views are missing, only the first in statement order is named: with both commentIcon
    // and phoneEt absent, the message names commentIcon, and fixing it then reveals phoneEt on the
    // next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
