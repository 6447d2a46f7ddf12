/*
 * Runs a three-step checkout screen: the buyer's personal data, delivery (pickup shop, recipient,
 * delivery time) and payment (method, bonuses, promo code), and then places the order. View-model
 * LiveData for the cart, the placed order, payment data, recipient, delivery time and comment feed
 * the handle* methods, which update the views and mostly end in checkFieldsValidation. That method
 * turns step headers on or off, sets the step counters, and enables the order button only when
 * every step is valid. The steps expand and collapse like accordion panels, and currentStage
 * records which one is open so that setupLayout can reopen it. For offline payment codes, the
 * order goes straight to the success screen. Other codes either open a web payment page or poll
 * the order status.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.github.techisfun.android.topsheet.TopSheetBehavior
import ua.raldara.core.exception.Failure
import ua.raldara.core.extention.failure
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.core.extensions.clear
import ua.raldara.shopapp.core.extensions.fixFloatComma
import ua.raldara.shopapp.core.extensions.gone
import ua.raldara.shopapp.core.extensions.hideKeyboard
import ua.raldara.shopapp.core.extensions.isEmpty
import ua.raldara.shopapp.core.extensions.showKeyboard
import ua.raldara.shopapp.core.extensions.toArrayList
import ua.raldara.shopapp.core.extensions.visible
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.CheckoutBonusPaymentBinding
import ua.raldara.shopapp.databinding.CheckoutChooseTimeBinding
import ua.raldara.shopapp.databinding.CheckoutScreenLayoutBinding
import ua.raldara.shopapp.presentation.adapters.CheckoutDiscountsAdapter
import ua.raldara.shopapp.presentation.adapters.CheckoutProductsAdapter
import ua.raldara.shopapp.presentation.adapters.PaymentMethodCardsAdapter
import ua.raldara.shopapp.presentation.adapters.SkeletonAdapter
import ua.raldara.shopapp.presentation.model.ProfileModel
import ua.raldara.shopapp.presentation.model.cart.AppliedCouponsModel
import ua.raldara.shopapp.presentation.model.cart.CustomerCartModel
import ua.raldara.shopapp.presentation.model.cart.DeliveryTime
import ua.raldara.shopapp.presentation.model.cart.DeliveryTimeType
import ua.raldara.shopapp.presentation.model.cart.FullCartModel
import ua.raldara.shopapp.presentation.model.checkout.DayConfigModel
import ua.raldara.shopapp.presentation.model.checkout.DeliveryAddressModel
import ua.raldara.shopapp.presentation.model.checkout.PaymentInformationAfterPlaceOrderModel
import ua.raldara.shopapp.presentation.model.checkout.PlaceOrderModel
import ua.raldara.shopapp.presentation.model.checkout.WarehouseModel
import ua.raldara.shopapp.presentation.model.checkout.mhp.NearestRegionsModel
import ua.raldara.shopapp.presentation.model.store.BonusBlockType
import ua.raldara.shopapp.presentation.ui.authorization.UserAuthorizationActivity
import ua.raldara.shopapp.presentation.ui.main.checkout.orderSuccess.OrderSuccessActivity
import ua.raldara.shopapp.presentation.ui.other.OtherUserDataViewModel
import ua.raldara.shopapp.presentation.ui.shops_map.ShopsMapActivity
import ua.raldara.shopapp.presentation.ui.webview.WebViewActivity
import ua.raldara.shopapp.tools.HundredthsPriceFormat
import ua.raldara.shopapp.tools.MaskEditTextWatcher
import ua.raldara.shopapp.tools.app_extensions.getDiscountsSum
import ua.raldara.shopapp.tools.app_extensions.hasErrors
import ua.raldara.shopapp.tools.decorator.HorizontalItemDecoration
import ua.raldara.shopapp.tools.formatPhone
import ua.raldara.shopapp.tools.formatWithMask
import ua.raldara.shopapp.tools.getFullUrlByKey
import ua.raldara.shopapp.tools.isNullOrZero
import ua.raldara.shopapp.tools.mixedFormat
import ua.raldara.shopapp.tools.toPrettyPrice
import ua.raldara.shopapp.view.SwitchInputState
import java.math.BigDecimal

class CheckoutFragment : BaseShopAppFragment<CheckoutScreenLayoutBinding>() {

    /**
     * Created in onCreate. Its selectedPaymentMethod is overwritten from the cart on each
     * handleFullCartData call, and it is what isPaymentSelected, handleOrderId, the payment
     * summary and the web-view title read.
     */
    private lateinit var paymentMethodCardsAdapter: PaymentMethodCardsAdapter
    private var selectedWarehouse: WarehouseModel? = null

    /**
     * Provided by viewModels(), so the instance is scoped to this fragment and keeps its state
     * when the fragment's view is destroyed and rebuilt.
     */
    internal val checkoutViewModel by viewModels<CheckoutViewModel>()
    private val profileViewModel by viewModels<OtherUserDataViewModel>()
    /**
     * Read by handleDeliveryAddress and dropWarehouse. While it is true, handleDeliveryAddress
     * returns before touching any view, and dropWarehouse shows the pickup prompt.
     */
    private var selfDelivery = true

    /**
     * Each open*Block method updates this value. setupLayout switches on it, so a rebuilt view
     * reopens the step that was last open.
     */
    private var currentStage: STAGES = STAGES.USERDATA

    private enum class STAGES {
        USERDATA,
        DELIVERY,
        PAYMENT
    }

    private lateinit var productsAdapter: CheckoutProductsAdapter
    /**
     * Removes itself before calling onBackPressed so that this callback does not intercept that
     * navigation again. The same remove-then-back pair is used everywhere the screen is left:
     * payment result, error dialog and success screen.
     */
    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            backPressedCallback.remove()
            onBackPressed()
        }
    }
    /**
     * After the login activity returns, auth state is re-checked under a progress overlay. On a
     * non-OK result, bonuses are also re-synced. The check leads through processAuthData, and
     * sometimes processUserProfileData, to getCartData, and handleFullCartData then hides the
     * overlay.
     */
    private val authorizationLauncher: ActivityResultLauncher<Intent> =
        createStartActivityFoResultLauncher(onActivityResult = {
            showProgress()
            profileViewModel.checkUserAuthState()
        }, onResultNotOk = {
            showProgress()
            profileViewModel.checkUserAuthState()
            profileViewModel.syncBonuses()
        })
    /**
     * An OK result from the payment web view leaves checkout. Any other result shows progress and
     * asks the view model for the state of the order number held in orderIdLiveData, or of an
     * empty string when there is none.
     */
    private val webViewPaymentLauncher: ActivityResultLauncher<Intent> =
        createStartActivityFoResultLauncher(
            onActivityResult = {
                backPressedCallback.remove()
                onBackPressed()
            },
            onResultNotOk = {
                showProgress()
                checkoutViewModel.checkOrderState(checkoutViewModel.orderIdLiveData.value?.orderNumber.orEmpty())
            })

    /**
     * Adapters are built here rather than in setupLayout, so they outlive view recreation. Tapping
     * a payment card shows progress and passes the chosen method to the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        productsAdapter = CheckoutProductsAdapter()
        paymentMethodCardsAdapter = PaymentMethodCardsAdapter {
            showProgress()
            checkoutViewModel.setPaymentMethod(it)
        }
        // Observers are registered once per fragment instance. Every handler goes through
        // binding?., so an emission that arrives while no view exists is dropped for the view
        // parts.
        checkoutViewModel.apply {
            observe(fullCartLiveData, ::handleFullCartData)
            observe(paymentInformationLiveData) { handlePaymentInformation(it) }
            observe(orderIdLiveData) { handleOrderId(it) }
            observe(deliveryAddressLiveData) { handleDeliveryAddress(it) }
            observe(nearestRegionLiveData) { handleNearestRegion(it) }
            observe(otherRecipientLiveData) { handleOtherRecipient(it) }
            observe(selectedDeliveryTime) { handleSelectedTime(it) }
            observe(placedOrderStatus) { handlePlacedOrderStatus(it) }
            observe(isNowAvailable()) { handleNowAvailable(it) }
            observe(commentLiveData) { handleComment(it) }
            observe(estimateDeliveryTimeLiveData) { handleTimeSlots(it) }
            // Failures go to processError, which hides the keyboard before the base handling.
            failure(failure, ::processError)
            // Initial loads: public offer, region/shop switcher data and the delivery time slots
            // that handleTimeSlots receives.
            getPublicOffer()
            getRegionShopSwitcherData()
            getEstimateDeliveryTime()
        }
        profileViewModel.syncBonuses()
        // The back callback is registered after the observers, from onCreate, so it is in place
        // before the view is built.
        initBackPressedCallback()
    }

    /**
     * The time block is visible only when at least one day configuration exists. Both null and an
     * empty list hide it, and setupTimeBlock applies the same rule when the view is built.
     */
    internal fun handleTimeSlots(list: List<DayConfigModel>?) {
        binding?.timeLayout?.root?.isVisible = !list.isNullOrEmpty()
    }

    override fun processError(failure: Failure?) {
        hideKeyboard()
        super.processError(failure)
    }

    override fun onLogoutState() {
        // A logout during checkout closes the whole host activity instead of only this screen.
        parentActivity.finish()
    }

    /**
     * The argument is not used. The label is rebuilt from the view model's nearest-shop string,
     * and the delivery summary is refreshed to match.
     */
    internal fun handleNearestRegion(it: NearestRegionsModel?) {
        binding?.selfDeliveryName?.setText(checkoutViewModel.getNearestShopFullString())
        showDeliveryBlockShortInfo()
    }

    /**
     * The comment view is shown for any non-empty text, and the trimmed text is displayed. For
     * example, "  note " shows "note".
     */
    internal fun handleComment(it: String?) = binding?.apply {
        if (!it.isNullOrEmpty()) {
            commentTv.visible()
        } else {
            commentTv.gone()
        }
        commentTv.setText(it?.trim())
    }

    /**
     * Fills the personal fields from the profile and locks them. The masked phone input is hidden
     * in favour of a formatted read-only phone label. If the data block is open, clicking its
     * title runs the collapse handler, and the cart is then reloaded. The delivery title click
     * also posts a typed-in ProfileModel to authProfileData, which re-enters this method.
     */
    internal fun processUserProfileData(profileModel: ProfileModel?) {
        binding?.apply {
            profileModel?.let {
                nameEt.setText(it.firstName)
                nameEt.isEnabled = false
                surnameEt.setText(it.lastName)
                surnameEt.isEnabled = false
                emailEt.setText(it.email)
                emailEt.isEnabled = false
                phoneEt.clear()
                // The phone goes into the masked field without the country code, because the
                // field's prefix already shows the code.
                phoneEt.setText(removePrefix(it.phone))
                phoneEt.isEnabled = false
                tilPhone.visibility = View.GONE
                userPhoneDisabledLabel.visibility = View.VISIBLE
                userPhoneValue.text = it.phone.formatPhone()
                userPhoneValue.visibility = View.VISIBLE
                // The authorization row shows the user's first name in place of the login prompt.
                authorizationTitle.text = it.firstName
            }
            if (yourDataBlock.isVisible) {
                yourDataTitleBlock.performClick()
            }
        }
        checkoutViewModel.getCartData()
    }

    // Strips the country code shown as the phone field prefix
    private fun removePrefix(phone: String): String {
        // Removes the first occurrence of the prefix digits without the plus sign. For example,
        // prefix "+380" and phone "380501234567" give "501234567". A missing prefix becomes an
        // empty string, and the phone is then returned unchanged.
        val prefix = binding?.tilPhone?.prefixText?.toString().orEmpty()
        return phone.replaceFirst(prefix.replace("+", ""), "")
    }

    /**
     * With no token, the cart is loaded directly, and the personal fields are hidden behind the
     * login hint. With a token, the profile is fetched first, and processUserProfileData loads the
     * cart afterwards, so only one of the two paths requests the cart.
     */
    internal fun processAuthData(token: String?) {
        if (token.isNullOrBlank()) {
            checkoutViewModel.getCartData()
            binding?.apply {
                authorizationTitle.text = getString(R.string.authorize_label)
                authorizationHint.visible()
                nameEt.gone()
                surnameEt.gone()
                tilPhone.gone()
                emailEt.gone()
                userPhoneDisabledLabel.gone()
            }
        } else {
            profileViewModel.fetchUserProfileData()
            binding?.apply {
                authorizationHint.gone()
                nameEt.visible()
                surnameEt.visible()
                tilPhone.visible()
                emailEt.visible()
            }
        }
    }


    /**
     * Ignored entirely while selfDelivery is set. Otherwise, a blank addressId resets the delivery
     * label through dropWarehouse, and any non-blank one shows the generic delivery-address text,
     * after which validation is rerun.
     */
    internal fun handleDeliveryAddress(deliveryAddressModel: DeliveryAddressModel?) {
        binding?.apply {
            if (selfDelivery) return
            if (deliveryAddressModel?.addressId.isNullOrBlank()) {
                dropWarehouse()
            } else {
                selfDeliveryName.setText(getString(R.string.delivery_address_tv))
            }
            checkFieldsValidation()
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is created,
     * before it starts, as the result API requires. The result code is ignored. If the view model
     * reports an offline shop after the map closes, the activity finishes. Otherwise, the shop
     * label, time slots and cart are reloaded.
     */
    private val selectShopLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (checkoutViewModel.isOfflineShop()) {
                parentActivity.finish()
            } else {
                binding?.selfDeliveryName?.setText(checkoutViewModel.getNearestShopFullString())
                checkoutViewModel.getEstimateDeliveryTime()
                checkoutViewModel.getCartData()
            }
        }

    /**
     * The phone is stripped of mask characters by MaskEditTextWatcher.clearMask and then re-masked
     * with default_phone_mask_2 before it is joined to the full name. A null recipient hides the
     * line, and the label reverts to the select-recipient prompt.
     */
    internal fun handleOtherRecipient(it: ProfileModel?) {
        binding?.apply {
            recipientData.isVisible = it != null
            recipientData.text = if (it == null) "" else "${it.fullName}, ${
                it.phone.let { MaskEditTextWatcher.clearMask.replace(it, "") }
                    .formatWithMask(getString(R.string.default_phone_mask_2))
            }"
            recipientDataLabel.text = if (it == null) {
                getString(R.string.select_recipient)
            } else {
                getString(R.string.recipient_data)
            }
            checkFieldsValidation()
        }
    }

    /**
     * Orders paid with cash on delivery or checkmo need no online payment, so the cart check runs
     * and the success screen opens at once. For any other method, the status of the order number
     * is requested. A null model or number does nothing.
     */
    internal fun handleOrderId(it: PlaceOrderModel?) {
        val selectedPaymentMethod = paymentMethodCardsAdapter.selectedPaymentMethod
        if (PAY_OFFLINE_CODES_LIST.contains(selectedPaymentMethod?.code)) {
            hideProgress()
            checkoutViewModel.checkForBrokenCart()
            openOrderSuccessScreen()
            return
        }
        it?.orderNumber?.let {
            checkoutViewModel.checkOrderStatus(it)
        }
    }

    internal fun handlePlacedOrderStatus(it: String?) {
        it ?: return
        // Only "success" and "in_progress" count as a placed order. Any other non-null status
        // shows PaymentErrorDialog, whose callback leaves checkout, and a null status is ignored.
        if (it == "success" || it == "in_progress") {
            openOrderSuccessScreen()
        } else {
            PaymentErrorDialog.getInstance {
                backPressedCallback.remove()
                onBackPressed()
            }.show(childFragmentManager)
        }

    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = CheckoutScreenLayoutBinding.inflate(inflater)
    }

    /**
     * The callback is added only when the dispatcher has no enabled callbacks at all. If another
     * enabled callback already exists, back presses go to that one instead of this screen.
     */
    private fun initBackPressedCallback() {
        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        if (onBackPressedDispatcher.hasEnabledCallbacks().not()) {
            onBackPressedDispatcher.addCallback(backPressedCallback)
        }
    }

    /**
     * All listeners and adapters are wired before checkUserAuthState starts the auth, profile and
     * cart loading chain, so the handlers it triggers find a fully configured view.
     */
    override fun CheckoutScreenLayoutBinding.setupLayout() {
        profileViewModel.apply {
            failure(failure, ::processError)
            observe(authData, ::processAuthData)
            observe(authProfileData, ::processUserProfileData)
        }
        binding?.apply {
            backArrow.onSingleClick {
                // The toolbar arrow takes the same path as a system back press.
                backPressedCallback.handleOnBackPressed()
            }
            setProductsCounterText()
            setupTopSheetContent()
            setupNavigationBlocksCallbacks()
            authorizationBtn.onSingleClick {
                // Only guests are sent to the login screen. For a logged-in user, the button does
                // nothing.
                if (profileViewModel.authData.value.isNullOrBlank()) {
                    authorizationLauncher.launch(
                        UserAuthorizationActivity.getIntent(
                            requireContext(), false
                        )
                    )
                }
            }

            enableYourDataBlock()
            setupDeliveryBlock()
            setupTextValidationListeners()
            setupPaymentAndDeliveryCardAdapters()
            setupCommentsBlock()
            setupCheckoutOrderBtn()
            setupConditionsSpan()

            showProgress()
            profileViewModel.checkUserAuthState()

            // Restores the step that was open before the view was rebuilt. A fresh fragment opens
            // the personal-data step.
            when (currentStage) {
                STAGES.USERDATA -> openYourDataBlock()
                STAGES.DELIVERY -> openDeliveryBlock()
                STAGES.PAYMENT -> openPaymentBlock()
            }
            // The stored comment is requested again and comes back through handleComment to refill
            // commentTv.
            checkoutViewModel.updateComment()
        }
    }

    private fun setupCommentsBlock() {
        binding?.apply {
            // The comment dialog action receives both the binding and this fragment, so it can
            // write back into the screen.
            commentBtn.onSingleClick(CheckoutCommentDialogAction(this, this@CheckoutFragment))
        }
    }

    private fun setupDeliveryBlock() {
        binding?.apply {
            // The pickup button and the shop name both open the shops map through
            // selectShopLauncher.
            selfDeliveryBtn.onSingleClick {
                selectShopLauncher.launch(ShopsMapActivity.getIntent(requireContext()))
            }
            selfDeliveryName.onSingleClick {
                selectShopLauncher.launch(ShopsMapActivity.getIntent(requireContext()))
            }
            // Clearing movementMethod leaves the name as a plain clickable field, so taps reach
            // the single-click handler.
            selfDeliveryName.movementMethod = null
            // Restores the recipient line from the view model when the view is rebuilt, because
            // handleOtherRecipient fires only on new values.
            if (checkoutViewModel.isOtherRecipientValid()) {
                recipientData.visible()
                checkoutViewModel.otherRecipientLiveData.value?.let {
                    recipientData.text = "${it.fullName}, ${
                        MaskEditTextWatcher.clearMask.replace(it.phone, "")
                            .formatWithMask(getString(R.string.default_phone_mask_2))
                    }"
                }
            }
            // Checked means the buyer receives the order. Unchecked reveals the recipient picker,
            // and checkFieldsValidation then also requires isOtherRecipientValid before the order
            // button is enabled.
            switcherMeReceiver.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    otherRecipientLayout.setBackgroundResource(R.drawable.custom_shop_efeff4_12_radius_background)
                    selectRecipientLayout.gone()
                    recipientDataDivider.gone()
                    recipientData.gone()
                } else {
                    otherRecipientLayout.setBackgroundResource(R.drawable.custom_shop_rectangle_stroke_12_radius_background)
                    selectRecipientLayout.visible()
                    recipientDataDivider.visible()
                    if (checkoutViewModel.isOtherRecipientValid()) recipientData.visible()
                }
                checkFieldsValidation()
            }
            recipientDataLabel.onSingleClick {
                // The dialog is prefilled with the current recipient. The chosen one is stored in
                // the view model and comes back through handleOtherRecipient.
                OtherRecipientDialog.getInstance(checkoutViewModel.otherRecipientLiveData.value) { recipient ->
                    checkoutViewModel.setOtherRecipient(recipient)
                }.show(childFragmentManager)
            }
            setupTimeBlock()
        }
    }

    /**
     * The now switch stores DeliveryTimeType.Now or DeliveryTimeType.Time. Turning it off reveals
     * the time picker row, and its divider only appears when the switch container is also visible.
     */
    private fun setupTimeBlock(): CheckoutChooseTimeBinding? = binding?.timeLayout?.apply {
        switcherNow.setOnCheckedChangeListener { _, isChecked ->
            checkoutViewModel.setDeliveryTime(
                type = when (isChecked) {
                    true -> DeliveryTimeType.Now
                    false -> DeliveryTimeType.Time
                }
            )
            if (isChecked) {
                checkoutViewModel.setDeliveryTime(DeliveryTimeType.Now)
            }
            timeDataDivider.isVisible = !isChecked && deliverySwitcherContainer.isVisible
            selectTimeLayout.isVisible = !isChecked
            bottomSpacing.isVisible = !isChecked
            updateSelectedTimeDataText()
        }
        selectTimeLayout.onSingleClick { showTimePicker() }
        timeData.onSingleClick { showTimePicker() }
        // On first build, visibility follows the time slots already loaded, with the same rule as
        // handleTimeSlots.
        root.isVisible = checkoutViewModel.estimateDeliveryTimeLiveData.value?.isNotEmpty() == true
    }

    /**
     * The picked day's day value and the time string are stored as a Time delivery. The label is
     * refreshed right away, before the LiveData emission reaches handleSelectedTime.
     */
    internal fun showTimePicker() {
        TimePickerDialog.getInstance { day, time ->
            checkoutViewModel.setDeliveryTime(DeliveryTimeType.Time, day.day, time)
            updateSelectedTimeDataText()
        }.show(childFragmentManager)
    }

    internal fun handleSelectedTime(it: DeliveryTime?) {
        updateSelectedTimeDataText()
        checkFieldsValidation()
    }

    /**
     * A false flag hides the now switch and unchecks it. If it was checked, that fires the
     * listener, which switches the type to Time and shows the picker row. A null flag changes
     * nothing, and the enabled state always mirrors the flag.
     */
    internal fun handleNowAvailable(it: Boolean?): CheckoutChooseTimeBinding? = binding?.timeLayout?.apply {
        it ?: return@apply
        if (!it) {
            deliverySwitcherContainer.gone()
            timeDataDivider.gone()
            switcherNow.isChecked = false
        }
        switcherNow.isEnabled = it
    }

    /**
     * The chosen day and time are shown only when the switch is off, the type is Time, and both
     * day and time are set. For example, a Time selection with a day but a null time keeps the
     * label hidden and its text unchanged.
     */
    private fun updateSelectedTimeDataText(): CheckoutChooseTimeBinding? = binding?.timeLayout?.apply {
        val selectedDay = checkoutViewModel.selectedDeliveryTime.value
        val isTimeSelected = selectedDay?.type == DeliveryTimeType.Time
        val isValid = selectedDay?.day != null && selectedDay?.time != null
        timeData.isVisible = when {
            switcherNow.isChecked -> false
            isTimeSelected.not() -> false
            isValid.not() -> false
            else -> true
        }
        if (isValid) {
            timeData.text = "${selectedDay?.day?.label}, ${selectedDay?.time}"
        }
    }

    /**
     * Each title toggles its own block and hides the keyboard first.
     */
    private fun setupNavigationBlocksCallbacks() {
        binding?.apply {
            yourDataTitleBlock.onSingleClick {
                hideKeyboard()
                if (!yourDataBlock.isVisible) {
                    openYourDataBlock()
                } else {
                    collapseBlock(yourDataBlock, yourDataArrow)
                }
            }
            deliveryTitleBlock.onSingleClick {
                hideKeyboard()
                if (!deliveryBlock.isVisible) {
                    // Before delivery opens, a profile is built from the typed fields and posted
                    // to authProfileData. This re-enters processUserProfileData, which writes the
                    // values back, disables the fields, collapses the data block if it is open,
                    // and reloads the cart.
                    profileViewModel.authProfileData.postValue(
                        ProfileModel(
                            "",
                            emailEt.text,
                            nameEt.text,
                            -1,
                            surnameEt.text,
                            phoneEt.clearPhone,
                            null,
                            0.0
                        )
                    )
                    openDeliveryBlock()
                } else {
                    collapseBlock(deliveryBlock, deliveryArrow)
                }
            }
            paymentTitleBlock.onSingleClick {
                hideKeyboard()
                if (!paymentBlock.isVisible) {
                    openPaymentBlock()
                } else {
                    collapseBlock(paymentBlock, paymentArrow)
                }
            }
        }
    }

    /**
     * checkout_conditions_text must contain checkout_link_text. Otherwise, indexOf returns -1 and
     * both spans receive a negative start. The link span opens the public offer in a web view
     * using the confidentiality page's urlKey, and does nothing when that page is null.
     */
    private fun setupConditionsSpan() = binding?.apply {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(p0: View) {
                checkoutViewModel.confidentialityPage?.apply {
                    findNavController().navigate(
                        CheckoutFragmentDirections.showWebView(
                            getString(R.string.public_offert),
                            null,
                            getFullUrlByKey(urlKey)
                        )
                    )
                }
            }

            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                // The underline is removed, so the link is marked only by the black colour span.
                textPaint.isUnderlineText = false
            }
        }
        val linkText = getString(R.string.checkout_link_text)
        val text = getString(R.string.checkout_conditions_text)
        val indexStartSpan = text.indexOf(linkText)
        val spannableText = SpannableString(text)
        spannableText.setSpan(
            clickableSpan, indexStartSpan, indexStartSpan + linkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.black)),
            indexStartSpan,
            indexStartSpan + linkText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod, the TextView would not deliver clicks to the ClickableSpan.
        conditionsText.movementMethod = LinkMovementMethod()
        conditionsText.text = spannableText
    }

    /**
     * Only the data block is collapsed here, so the delivery block keeps whatever state it had.
     */
    private fun openPaymentBlock() {
        binding?.apply {
            expandBlock(paymentBlock, paymentArrow)
            collapseBlock(yourDataBlock, yourDataArrow)
            currentStage = STAGES.PAYMENT
        }
    }

    /**
     * This is the only opener that collapses both other blocks.
     */
    private fun openDeliveryBlock() {
        binding?.apply {
            expandBlock(deliveryBlock, deliveryArrow)
            collapseBlock(yourDataBlock, yourDataArrow)
            collapseBlock(paymentBlock, paymentArrow)
            currentStage = STAGES.DELIVERY
        }
    }

    /**
     * The delivery block is not collapsed here.
     */
    private fun openYourDataBlock() {
        binding?.apply {
            expandBlock(yourDataBlock, yourDataArrow)
            collapseBlock(paymentBlock, paymentArrow)
            currentStage = STAGES.USERDATA
        }
    }

    private fun setupTopSheetContent() {
        binding?.apply {
            // Ten skeleton rows are shown until the first cart arrives, when handleFullCartData
            // swaps in productsAdapter.
            products.adapter = SkeletonAdapter(R.layout.skeleton_product_for_top_sheet, 10)
            topSheetBehavior.setTopSheetCallback(object : TopSheetBehavior.TopSheetCallback() {
                override fun onStateChanged(sheet: View, newState: Int) {}

                override fun onSlide(sheet: View, slideOffset: Float) {}
            })
            fadeScreen.onSingleClick {
                // Tapping the dimmed area collapses the sheet. Tapping the peek area expands it,
                // but only from the collapsed state.
                topSheetBehavior.state = TopSheetBehavior.STATE_COLLAPSED
            }
            peekContent.onSingleClick {
                if (topSheetBehavior.state == TopSheetBehavior.STATE_COLLAPSED) {
                    topSheetBehavior.state = TopSheetBehavior.STATE_EXPANDED
                }
            }
            cartBtn.onSingleClick {
                findNavController().navigate(CheckoutFragmentDirections.actionCheckoutFragmentToCartFragment(true))
            }
            // This key must match the one the cart screen uses for its fragment result. Any result
            // reloads the cart, whatever the bundle holds.
            setFragmentResultListener("carFragmentRequestCode") { s, bundle ->
                checkoutViewModel.getCartData()
            }
        }
    }

    /**
     * The keyboard and progress are cleared even for a null model. A non-null model opens the
     * payment web page with its URL, signed data, back/failure/success URLs and headers. The page
     * title comes from the adapter's method, and the payment type comes from the cart's selected
     * method.
     */
    internal fun handlePaymentInformation(it: PaymentInformationAfterPlaceOrderModel?) {
        hideKeyboard()
        hideProgress()
        it ?: return
        webViewPaymentLauncher.launch(
            WebViewActivity.getIntent(
                context = requireContext(),
                title = paymentMethodCardsAdapter.selectedPaymentMethod?.title,
                link = it.paymentUrl,
                data = it.data,
                signature = it.signature,
                backUrl = it.backUrl,
                failureUrl = it.failureUrl,
                successUrl = it.successUrl,
                paymentType = checkoutViewModel.fullCartLiveData.value?.customerCartModel?.selectedPaymentMethod?.code,
                headers = it.headers?.toArrayList()
            )
        )
    }

    /**
     * Every edit in the four personal fields reruns checkFieldsValidation. Phone and email format
     * errors are shown only when those fields lose focus.
     */
    private fun setupTextValidationListeners() {
        binding?.apply {
            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable) {
                    checkFieldsValidation()
                }
            }
            nameEt.editText?.addTextChangedListener(textWatcher)
            surnameEt.editText?.addTextChangedListener(textWatcher)
            phoneEt.addTextChangedListener(textWatcher)
            phoneEt.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
                if (hasFocus.not()) validatePhone()
            }
            emailEt.editText?.addTextChangedListener(textWatcher)
            emailEt.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
                if (hasFocus.not()) validateEmail()
            }
        }
    }

    private fun setupPaymentAndDeliveryCardAdapters() {
        binding?.apply {
            // The decoration is added only when none exists, so rebuilding the view and
            // reattaching the adapter does not stack spacing.
            if (paymentTypeCardRv.itemDecorationCount == 0) {
                paymentTypeCardRv.addItemDecoration(
                    HorizontalItemDecoration(
                        resources.getDimension(R.dimen.normal_8dp), false
                    )
                )
            }
            paymentTypeCardRv.adapter = paymentMethodCardsAdapter
        }
        setupBonuses()
        binding?.promoCodeInput?.let { promoCodeInput ->
            promoCodeInput.setState(SwitchInputState.Unchecked)
            promoCodeInput.setOnCancelClick {
                showProgress()
                promoCodeInput.hideKeyboard()
                checkoutViewModel.cancelPromocode()
            }
            promoCodeInput.setOnApplyClick {
                val enteredPromocode = promoCodeInput.inputValue.trim()
                // Input is trimmed first. An empty code is ignored. A code of up to 100 characters
                // is sent, so 101 characters put the field into the Error state without a request.
                if (enteredPromocode.isEmpty()) return@setOnApplyClick
                if (enteredPromocode.length <= 100) {
                    showProgress()
                    promoCodeInput.hideKeyboard()
                    checkoutViewModel.applyPromocode(enteredPromocode)
                } else {
                    promoCodeInput.setState(SwitchInputState.Error)
                }
            }
        }
    }

    private fun setupCheckoutOrderBtn() {
        binding?.apply {
            checkoutOfferBtn.onSingleClick {
                showProgress()
                // The comment, recall flag and the four personal fields are sent together. The
                // phone is the unmasked number run through formatPhone.
                checkoutViewModel.saveAndCheckoutOrder(
                    comment = commentTv.text.toString(),
                    recall = recallSwitcher.isChecked,
                    firstName = nameEt.text, lastName = surnameEt.text,
                    email = emailEt.text, phone = phoneEt.clearPhone.formatPhone()
                )
            }
        }
    }

    /**
     * Header clickability is set before the counters are drawn, because the counter helpers read
     * isClickable. For example, with valid data, invalid delivery and a selected payment: delivery
     * is enabled and payment disabled; counters show a check, "2" and a gray check; and the order
     * button stays off.
     */
    private fun checkFieldsValidation() {
        binding?.apply {
            val isChecked = switcherMeReceiver.isChecked
            // A separate recipient is required only when the buyer is not the receiver.
            val otherRecipientValid = if (isChecked.not()) checkoutViewModel.isOtherRecipientValid() else true
            if (!isUserDataValid()) {
                disableDeliveryBlock()
                disablePaymentBlock()
            } else {
                enableDeliveryBlock()
                if (isDeliveryValid()) {
                    enablePaymentBlock()
                } else {
                    disablePaymentBlock()
                }
            }
            if (isUserDataValid()) {
                setCheckOnBlockCounter(counterYourData)
            } else {
                setReadyForEnterBlockCounter(counterYourData, "1")
            }
            if (isDeliveryValid()) {
                if (deliveryTitleBlock.isClickable) {
                    setCheckOnBlockCounter(counterDelivery)
                } else {
                    setGrayCheckOnBlockCounter(counterDelivery)
                }
            } else {
                setReadyForEnterBlockCounter(counterDelivery, "2")
            }
            if (isPaymentSelected()) {
                if (paymentTitleBlock.isClickable) {
                    setCheckOnBlockCounter(counterPayment)
                } else {
                    setGrayCheckOnBlockCounter(counterPayment)
                }
            } else {
                setReadyForEnterBlockCounter(counterPayment, "3")
            }
            // The order button and the conditions text appear under exactly the same four
            // conditions.
            checkoutOfferBtn.isEnabled =
                isUserDataValid() && isDeliveryValid() && isPaymentSelected() && otherRecipientValid
            conditionsText.isVisible =
                isUserDataValid() && isDeliveryValid() && isPaymentSelected() && otherRecipientValid
        }
    }

    /**
     * All four fields must be non-blank, the phone must pass isValidPhone, and no field may show
     * an error. A missing binding counts as invalid.
     */
    private fun isUserDataValid(): Boolean = binding?.run {
        nameEt.isNotBlank() && surnameEt.isNotBlank() && emailEt.isNotBlank() && phoneEt.isNotBlank()
            && phoneEt.isValidPhone() && !nameEt.isError() && !surnameEt.isError() && !emailEt.isError()
            && !phoneEt.isError()
    } ?: false

    private fun isDeliveryTimeValid(): Boolean {
        // Now, or no delivery time at all, is accepted. Time needs both a non-empty day value and
        // a non-empty time, so a Time selection with only a day fails.
        val dayValid: Boolean = when (checkoutViewModel.getSelectedDeliveryTimeValue()?.type) {
            DeliveryTimeType.Time -> checkoutViewModel.getSelectedDeliveryTimeValue()?.day?.value?.isNotEmpty() == true
                && checkoutViewModel.getSelectedDeliveryTimeValue()?.time?.isNotEmpty() == true
            else -> true
        }
        return dayValid
    }


    private fun isDeliveryValid(): Boolean {
        // Separators are removed before the emptiness check, so a shop string such as ", " counts
        // as no shop. A valid delivery time is also required.
        return checkoutViewModel.getNearestShopFullString().replace(", ", "").trim().isNotEmpty() && isDeliveryTimeValid()
    }

    private fun isPaymentSelected(): Boolean {
        // The method needs a non-empty code, so a method object with an empty code counts as
        // unselected.
        return paymentMethodCardsAdapter.selectedPaymentMethod != null && paymentMethodCardsAdapter.selectedPaymentMethod?.code?.isNotEmpty() == true
    }

    private fun validatePhone() {
        binding?.apply {
            // An empty field and a number rejected by isValidPhone both give the phone error text.
            tilPhone.error = if (phoneEt.isEmpty() || !phoneEt.isValidPhone()) getString(R.string.phone_error) else ""
        }
    }

    private fun validateEmail() {
        binding?.apply {
            // Uses the platform's Patterns.EMAIL_ADDRESS check. A missing text is treated as an
            // empty string, which fails.
            if (!Patterns.EMAIL_ADDRESS.matcher(emailEt?.text ?: "").matches()) {
                emailEt.setError(getString(R.string.not_correct_email_error_text))
            } else {
                emailEt.removeError()
            }
        }
    }

    private fun enableYourDataBlock() {
        binding?.apply {
            enableTitleBlock(yourDataTitleBlock, counterYourData)
        }
    }

    private fun enableDeliveryBlock() {
        binding?.apply {
            enableTitleBlock(deliveryTitleBlock, counterDelivery)
        }
    }

    private fun enablePaymentBlock() {
        binding?.apply {
            enableTitleBlock(paymentTitleBlock, counterPayment)
        }
    }

    private fun disableDeliveryBlock() {
        binding?.apply {
            disableTitleBlock(deliveryTitleBlock, counterDelivery)
        }
    }

    private fun disablePaymentBlock() {
        binding?.apply {
            disableTitleBlock(paymentTitleBlock, counterPayment)
        }
    }

    /**
     * Full opacity and clickability. checkFieldsValidation and setReadyForEnterBlockCounter later
     * read isClickable back.
     */
    private fun enableTitleBlock(titleBlock: View, counter: View) {
        titleBlock.alpha = 1.0f
        titleBlock.isClickable = true
    }

    private fun disableTitleBlock(titleBlock: View, counter: View) {
        // Dimmed to 40% and unclickable, so tapping the header cannot open a step whose
        // prerequisites are invalid.
        titleBlock.alpha = 0.4f
        titleBlock.isClickable = false
    }

    /**
     * A null or product-less cart, or products with errors, make the activity finish. The views
     * are still filled from the same model, and the progress overlay started by most actions on
     * this screen is hidden at the end.
     */
    internal fun handleFullCartData(fullCartResponseModel: FullCartModel?) {
        if (fullCartResponseModel?.customerCartModel?.cartProducts.isNullOrEmpty()) {
            requireActivity().finish()
        }
        handleProductsErrors(fullCartResponseModel)
        binding?.run {
            val cartProducts = fullCartResponseModel?.customerCartModel?.cartProducts

            // The top sheet shows one thumbnail per product, with a missing image becoming an
            // empty string. The package note is shown when any product is a package.
            productsAdapter.replaceItems(cartProducts?.map { it.product?.image.orEmpty() })
            if (cartProducts?.any { it.isPackage } == true) packageInfoContainer.visible() else packageInfoContainer.gone()
            if (products.adapter is SkeletonAdapter) {
                products.adapter = productsAdapter
            }
            // Runs after replaceItems, so the plural counter reflects the new item count.
            setProductsCounterText()

            fullCartResponseModel?.customerCartModel?.prices?.let { price ->
                totalSumValue.text = price.subtotalIncludingTax?.value?.toPrettyPrice(
                    price.subtotalIncludingTax.currency
                )
                grandPrice.text =
                    price.grandTotal?.value?.toPrettyPrice(price.grandTotal.currency)
                packageTitle.text = price.packaging?.label
                packageValue.text =
                    price.packaging?.amount?.value?.toPrettyPrice(getString(R.string.currency_sign_uah))
            }

            // Earned points are shown only to logged-in users and only when the value differs from
            // BigDecimal.ZERO.
            fullCartResponseModel?.customerCartModel?.calculatedBonuses.let {
                if (it != BigDecimal.ZERO && profileViewModel.isAuth()) {
                    pointsValue.visible()
                    pointsTitle.visible()
                    pointsValue.text = "+${it?.toPrettyPrice(getString(R.string.currency_sign_uah))}"
                } else {
                    pointsValue.gone()
                    pointsTitle.gone()
                }
            }
            // The selection is set before the items are replaced, and cards whose code is not in
            // ENABLED_PAYMENT_METHODS are dropped. checkFieldsValidation runs later, so it sees
            // the new selection.
            paymentMethodCardsAdapter.selectedPaymentMethod =
                fullCartResponseModel?.customerCartModel?.selectedPaymentMethod
            paymentMethodCardsAdapter.replaceItems(
                fullCartResponseModel?.customerCartModel?.availablePaymentMethods?.filter {
                    ENABLED_PAYMENT_METHODS.contains(
                        it.code
                    )
                }
            )
            showBonuses(fullCartResponseModel)
            showDiscounts(fullCartResponseModel?.customerCartModel)
            showCrmPromos(fullCartResponseModel?.customerCartModel)
            showPromoCode(fullCartResponseModel?.customerCartModel?.appliedCoupons)
            checkFieldsValidation()
            showPaymentBlockShortInfo()
        }
        hideProgress()
    }

    /**
     * Null models are ignored here. The check reads cart products only, through hasErrors.
     */
    private fun handleProductsErrors(fullCartResponseModel: FullCartModel?) {
        fullCartResponseModel ?: return
        fullCartResponseModel.customerCartModel?.cartProducts?.let {
            if (it.hasErrors()) {
                parentActivity.finish()
            }
        }
    }

    /**
     * The first applied coupon wins and is shown as applied. Without a coupon, the user's own
     * switch state is kept: checked with text, checked empty, or unchecked. The switch listener
     * captures this call's code, so switching off cancels a coupon only if one was applied at the
     * last cart update.
     */
    private fun showPromoCode(list: List<AppliedCouponsModel>?): CheckoutScreenLayoutBinding? = binding?.apply {
        val code = list?.firstOrNull()?.code
        if (code.isNullOrEmpty().not()) {
            promoCodeInput.setState(SwitchInputState.CheckedApplied(code.orEmpty()))
        } else {
            val switcherState = if (promoCodeInput.isChecked && promoCodeInput.inputValue.isNotEmpty()) {
                SwitchInputState.CheckedWithValue(promoCodeInput.inputValue)
            } else if (promoCodeInput.isChecked) {
                SwitchInputState.CheckedEmpty
            } else {
                SwitchInputState.Unchecked
            }
            promoCodeInput.setState(switcherState)
        }
        promoCodeInput.onSwitchChanged = { isChecked ->
            if (!isChecked && !code.isNullOrEmpty()) {
                showProgress()
                checkoutViewModel.cancelPromocode()
            }
        }
    }

    /**
     * Discount amounts are summed with missing values counted as zero. For example, 10 and 5.50
     * give "-15.50" with the currency sign. The total line and list appear only when the discount
     * list is non-empty, and a fresh adapter is created on every update.
     */
    private fun showDiscounts(customerCartModel: CustomerCartModel?): CheckoutScreenLayoutBinding? {
        binding ?: return null
        binding?.apply {
            val discounts = customerCartModel?.prices?.discounts
            val currency = getString(R.string.currency_sign_uah)
            totalsLayout.apply {
                subtotal.text =
                    customerCartModel?.prices?.subtotalIncludingTax?.value?.toPrettyPrice(currency)
                total.text = customerCartModel?.prices?.grandTotal?.value?.toPrettyPrice(currency)
                packagingLabel.text = customerCartModel?.prices?.packaging?.label
                packagingValue.text =
                    customerCartModel?.prices?.packaging?.amount?.value?.toPrettyPrice(currency)
                packagingDescription.text = customerCartModel?.prices?.packaging?.description
                // The points row is tied to login state alone. Its text is built even when it is
                // hidden.
                pointsContainer.isVisible = profileViewModel.isAuth()
                points.text =
                    "+${customerCartModel?.calculatedBonuses?.toPrettyPrice(getString(R.string.currency_sign_uah))}"
                savingsContainer.isVisible = false
                val discountsSum = discounts?.fold(BigDecimal.valueOf(0L)) { sum, discount ->
                    sum.add(discount.amount?.value ?: BigDecimal.ZERO)
                }
                totalSaveValue.text = "-${discountsSum?.toPrettyPrice(currency)}"
                val isDiscounts = discounts.isNullOrEmpty().not()
                totalSaveContainer.isVisible = isDiscounts
                discountsRv.isVisible = isDiscounts
                discounts?.let { safeDiscounts ->
                    discountsRv.adapter = CheckoutDiscountsAdapter(safeDiscounts)
                }
                // The applied-bonus row shows only when the applied amount is neither null nor
                // zero.
                totalsBonusesContainer.isVisible = customerCartModel?.appliedBonusAmount.isNullOrZero().not()
                bonusesApplied.text = customerCartModel?.appliedBonusAmount?.toPrettyPrice(currency)
            }
        }
        return binding
    }

    private fun showCrmPromos(customerCartModel: CustomerCartModel?) {
        val discountSum = customerCartModel?.getDiscountsSum()?.toPrettyPrice(getCurrency())
        // The CRM discount row hides for a null or zero sum from getDiscountsSum, but its text is
        // still written.
        binding?.totalsLayout?.totalCrmDiscountContainer?.isVisible = customerCartModel?.getDiscountsSum().isNullOrZero().not()
        binding?.totalsLayout?.totalCrmDiscountValue?.text = "-$discountSum"

        val customerRulePromos = customerCartModel?.appliedCrmRules.orEmpty()
        binding?.totalsLayout?.promoView?.isVisible = customerRulePromos.isNotEmpty()
        binding?.totalsLayout?.promoView?.setPromoList(customerRulePromos)
        // backgroundTint is given a colour resource id, not a resolved colour.
        binding?.totalsLayout?.promoView?.backgroundTint = R.color.white
    }

    /**
     * The bonus field gets a currency suffix and decimal input. Any edit resets the hint to its
     * normal state. The apply button validates first, then sends only non-empty, non-zero amounts,
     * and isNotEmpty is checked first so BigDecimal never parses an empty string.
     */
    private fun setupBonuses(): CheckoutBonusPaymentBinding? = binding?.bonusPaymentContainer?.apply {
        bonusInput.editLayout.suffixText = getCurrency()
        val suffixColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray_900))
        bonusInput.editLayout.setSuffixTextColor(suffixColor)
        bonusInput.editLayout.isExpandedHintEnabled = false
        bonusInput.setDecimalNumbersInputType()
        bonusInput.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(text: Editable?) {
                showBonusesHintError(true)
            }
        })
        applyBonus.onSingleClick {
            if (!validateBonuses()) return@onSingleClick
            bonusInput.text.fixFloatComma().let {
                // The comma-fixed text is parsed here, the same text that validation above uses.
                if (it.isNotEmpty() && it.isNotZero()) {
                    hideKeyboard()
                    showProgress()
                    checkoutViewModel.applyBonuses(it)
                }
            }
        }
        cancelBonus.onSingleClick { cancelBonuses() }
    }

    /**
     * Uses compareTo, which ignores scale, so "0.00" counts as zero and "0.01" does not.
     * Non-numeric text throws NumberFormatException.
     */
    private fun String.isNotZero(): Boolean = BigDecimal(this) > BigDecimal.ZERO

    /**
     * Clears the input before the removal request, so the field does not show the removed amount.
     */
    private fun cancelBonuses(): CheckoutBonusPaymentBinding? = binding?.bonusPaymentContainer?.apply {
        showProgress()
        bonusInput.setText("")
        checkoutViewModel.removeBonuses()
    }

    /**
     * An empty field is valid here, so the caller must still skip sending it. Any other text is
     * judged by the view model's isBonusValid. An invalid value turns the hint red and marks the
     * input without an error message.
     */
    private fun validateBonuses(): Boolean {
        var valid = false
        binding?.bonusPaymentContainer?.apply {
            val text = bonusInput.text.fixFloatComma()
            valid = text.isEmpty() || checkoutViewModel.isBonusValid(text)
            showBonusesHintError(valid)
            if (valid.not()) {
                bonusInput.setErrorNoText()
            } else {
                bonusInput.setError(null)
            }
        }
        return valid
    }

    private fun showBonusesHintError(isValid: Boolean): CheckoutBonusPaymentBinding? =
        binding?.bonusPaymentContainer?.apply {
            bonusHint.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (isValid) R.color.gray_900 else R.color.system_alert_errors
                )
            )
            bonusHint.setText(
                if (isValid) R.string.checkout_bonuses_hint else R.string.checkout_bonuses_error_hint
            )
        }

    private fun showBonuses(fullCartResponseModel: FullCartModel?) {
        // The store payment config chooses the bonus layout. A null config or type leaves the
        // block exactly as it was.
        when (checkoutViewModel.getStorePaymentConfig()?.bonusBlockType) {
            BonusBlockType.Hide -> hideBonuses()
            BonusBlockType.Offline -> showOfflineBonuses(fullCartResponseModel)
            BonusBlockType.Online -> showOnlineBonuses(fullCartResponseModel)
            null -> return
        }
    }

    /**
     * The block is visible when either the available or the applied amount is non-null and
     * non-zero. A null or zero applied amount selects the entry state. The switch listener is
     * rebound on every update with the amounts from this update.
     */
    private fun showOnlineBonuses(fullCartResponseModel: FullCartModel?): CheckoutScreenLayoutBinding? {
        binding ?: return null
        binding?.apply {
            val availableBonuses = fullCartResponseModel?.customerCartModel?.availableBonusAmount
            val isAvailableBonuses = availableBonuses != null && availableBonuses != BigDecimal.ZERO
            val appliedBonuses = fullCartResponseModel?.customerCartModel?.appliedBonusAmount
            val isAppliedBonuses = appliedBonuses != null && appliedBonuses != BigDecimal.ZERO
            bonusPaymentContainer.root.isVisible = isAvailableBonuses || isAppliedBonuses
            bonusPaymentContainer.availableBonusValue.text =
                availableBonuses?.toPrettyPrice(getCurrency())

            if (appliedBonuses == BigDecimal.ZERO || appliedBonuses == null) {
                setAvailableBonusesState()
            } else {
                setAppliedBonuses(availableBonuses, appliedBonuses)
            }
            setBonusSwitcher(appliedBonuses, availableBonuses)
        }

        return binding
    }

    /**
     * Only the subtitle label from the store config and the available amount are shown, and the
     * input, hint, applied hint and switch are hidden. When the cart has no available amount,
     * BigDecimal(1) keeps the block visible.
     */
    private fun showOfflineBonuses(fullCartResponseModel: FullCartModel?): CheckoutScreenLayoutBinding? {
        binding ?: return null
        binding?.apply {
            val availableBonuses = fullCartResponseModel?.customerCartModel?.availableBonusAmount ?: BigDecimal(1)
            val isAvailableBonuses = availableBonuses != null && availableBonuses != BigDecimal.ZERO
            bonusPaymentContainer.root.isVisible = isAvailableBonuses
            bonusPaymentContainer.bonusInputLayout.isVisible = false
            bonusPaymentContainer.bonusHint.isVisible = false
            bonusPaymentContainer.bonusAppliedHintContainer.isVisible = false
            bonusPaymentContainer.applyBonusSwitcher.isVisible = false
            bonusPaymentContainer.bonusSubtitle.isVisible = true
            bonusPaymentContainer.bonusSubtitle.text =
                checkoutViewModel.getStorePaymentConfig()?.offlinePaymentLabel
            bonusPaymentContainer.availableBonusValue.isVisible = true
            bonusPaymentContainer.availableBonusValue.text =
                availableBonuses.toPrettyPrice(getCurrency())
        }

        return binding
    }

    private fun hideBonuses(): CheckoutScreenLayoutBinding? {
        binding ?: return null
        binding?.bonusPaymentContainer?.root?.gone()
        return binding
    }

    private fun setBonusSwitcher(appliedBonuses: BigDecimal?, availableBonuses: BigDecimal?): CheckoutBonusPaymentBinding? =
        binding?.bonusPaymentContainer?.apply {
            // Switching on prefills an empty input with the available amount, then focuses it and
            // opens the keyboard. Switching off hides the keyboard, and if bonuses were applied,
            // it also clears them through cancelBonuses. The title is bold while the switch is on.
            applyBonusSwitcher.setOnCheckedChangeListener { _, state ->
                val isBonusApplied = appliedBonuses != null && appliedBonuses != BigDecimal.ZERO
                bonusInputLayout.isVisible = state
                if (bonusInput.text.isEmpty()) {
                    bonusInput.setText(availableBonuses?.mixedFormat().orEmpty())
                }
                bonusInput.editText?.requestFocus()
                bonusInput.editText?.showKeyboard()
                bonusHint.isVisible = state && isBonusApplied.not()
                bonusAppliedHintContainer.isVisible = state && isBonusApplied
                bonusSubtitle.isVisible = state
                availableBonusValue.isVisible = state
                if (state.not() && isBonusApplied) {
                    hideKeyboard()
                    cancelBonuses()
                }
                if (state.not()) {
                    hideKeyboard()
                }
                val subtitleAppearance = if (state)
                    R.style.FontBold else R.style.FontRegular
                TextViewCompat.setTextAppearance(title, subtitleAppearance)
            }
        }

    /**
     * Swaps the apply controls for a cancel button and the applied amount, both formatted with
     * HundredthsPriceFormat. Checking the switch here runs whichever listener the previous update
     * bound, because setBonusSwitcher runs after this method.
     */
    private fun setAppliedBonuses(availableBonuses: BigDecimal?, appliedBonuses: BigDecimal):
            CheckoutBonusPaymentBinding? = binding?.bonusPaymentContainer?.apply {
        cancelBonus.visible()
        applyBonus.gone()
        applyBonusSwitcher.isChecked = true
        bonusApplied.text = appliedBonuses.toPrettyPrice(getCurrency(), priceFormat = HundredthsPriceFormat)
        bonusInput.gone()
        bonusHint.gone()
        bonusInputLayout.visible()
        bonusAppliedContainer.visible()
        bonusAppliedHintContainer.visible()
        bonusAppliedHintValue.text = appliedBonuses.toPrettyPrice(getCurrency(), priceFormat = HundredthsPriceFormat)
        bonusSubtitle.visible()
        availableBonusValue.visible()
    }

    private fun setAvailableBonusesState(): CheckoutBonusPaymentBinding? = binding?.bonusPaymentContainer?.apply {
        applyBonus.visible()
        bonusInput.visible()
        // The entry hint stays tied to the switch, so it appears only while the user has bonus
        // payment switched on.
        bonusHint.isVisible = applyBonusSwitcher.isChecked
        cancelBonus.gone()
        bonusAppliedContainer.gone()
        bonusAppliedHintContainer.gone()
    }

    /**
     * Starts the success activity with the view model's order summary, then leaves checkout
     * through the same remove-then-back path as the other exits.
     */
    private fun openOrderSuccessScreen() {
        startActivity(
            OrderSuccessActivity.newIntent(
                requireContext(),
                checkoutViewModel.getOrderSuccessModel()
            )
        )
        backPressedCallback.remove()
        onBackPressed()
    }

    private fun dropWarehouse() {
        binding?.apply {
            // With selfDelivery set, the label asks the user to pick a pickup point. Otherwise, it
            // asks for a delivery address.
            selectedWarehouse = null
            if (selfDelivery) {
                selfDeliveryName.setText(getString(R.string.select_self_delivery_text))
            } else {
                selfDeliveryName.setText(getString(R.string.enter_delivery_address))
            }
        }
    }

    private fun setProductsCounterText() {
        // Counts items in productsAdapter, not the skeleton adapter, so the label reflects the
        // loaded cart.
        val productsCount = productsAdapter.itemCount
        binding?.productsCounter?.text = resources.getQuantityString(
            R.plurals.int_products_count_plural,
            productsCount,
            productsCount
        )
    }

    /**
     * Expanding hides that block's one-line summary, because its full content is now visible, and
     * points the arrow the other way.
     */
    private fun expandBlock(content: View, arrow: View) {
        content.visible()
        rotateView(arrow, MIRRORED_ANGLE)
        binding?.apply {
            when (content.id) {
                R.id.yourDataBlock -> yourDataInfo.gone()
                R.id.deliveryBlock -> deliveryInfo.gone()
                R.id.paymentBlock -> paymentInfo.gone()
            }
        }
    }

    private fun collapseBlock(content: View, arrow: View) {
        content.gone()
        rotateView(arrow, DEFAULT_ANGLE)
        // Collapsing shows the block's summary line, which each show*ShortInfo hides again while
        // the block's data is invalid.
        when (content.id) {
            R.id.yourDataBlock -> showYourDataBlockShortInfo()
            R.id.deliveryBlock -> showDeliveryBlockShortInfo()
            R.id.paymentBlock -> showPaymentBlockShortInfo()
        }
    }

    private fun showYourDataBlockShortInfo() {
        binding?.apply {
            if (isUserDataValid()) {
                yourDataInfo.visible()
                // For example, "Name Surname, " followed by the unmasked phone formatted with
                // formatPhone(false, ' ').
                yourDataInfo.text =
                    "${nameEt.text} ${surnameEt.text}, ${phoneEt.clearPhone.formatPhone(false, ' ')}"
            } else {
                yourDataInfo.gone()
            }
        }
    }

    private fun showDeliveryBlockShortInfo() {
        binding?.apply {
            if (isDeliveryValid()) {
                deliveryInfo.visible()
                // Falls back to the generic self-delivery text when the view model has no shipping
                // method title.
                deliveryInfo.text = checkoutViewModel.getSelectedShippingMethodTitle() ?: getString(R.string.self_delivery)
            } else {
                deliveryInfo.gone()
            }
        }
    }

    private fun showPaymentBlockShortInfo() {
        binding?.apply {
            val selectedPaymentMethod = paymentMethodCardsAdapter.selectedPaymentMethod
            // The summary needs a method with a non-null code. An empty code still shows the title
            // here, even though isPaymentSelected rejects it.
            if (selectedPaymentMethod?.code != null) {
                paymentInfo.visible()
                paymentInfo.text = selectedPaymentMethod?.title
            } else {
                paymentInfo.gone()
            }
        }
    }

    private fun rotateView(view: View, to: Float) {
        // Animates from the arrow's current rotation, so repeated calls with the same angle do
        // nothing visible.
        view.animate().rotation(to).start()
    }

    /**
     * Looked up again on every access from the current binding's topSheet view.
     */
    private val topSheetBehavior: TopSheetBehavior<RelativeLayout>
        get() = TopSheetBehavior.from(binding?.topSheet)

    // True once any of the personal data fields has been filled in
    fun isCheckoutStarted(): Boolean = binding?.run {
        // A missing binding gives false.
        nameEt.isNotBlank() || surnameEt.isNotBlank() || phoneEt.isNotBlank() || emailEt.isNotBlank()
    } ?: false

    private fun getCurrency() = getString(R.string.currency_sign_uah)

    override fun showProgress() {
        binding?.progress?.progressLayout?.visible()
    }

    override fun hideProgress() {
        binding?.progress?.progressLayout?.gone()
    }

    private fun setCheckOnBlockCounter(counterTv: TextView) {
        counterTv.text = ""
        // A completed step shows a check drawable instead of its number.
        counterTv.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.check_counter)
    }

    private fun setReadyForEnterBlockCounter(counterTv: TextView, countNumber: String) {
        counterTv.text = countNumber
        // The counter's parent must be a RelativeLayout, or the cast throws. That parent's
        // clickability, set just before by checkFieldsValidation, picks the active or dimmed
        // background.
        val parentBlock = counterTv.parent as RelativeLayout
        if (parentBlock.isClickable) {
            counterTv.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.custom_shop_14_radius_background)
        } else {
            counterTv.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.custom_shop_efeff4_14_radius_background)
        }
    }

    private fun setGrayCheckOnBlockCounter(counterTv: TextView) {
        counterTv.text = ""
        counterTv.setBackgroundResource(R.drawable.check_counter_gray)
    }

    companion object {
        /**
         * ENABLED_PAYMENT_METHODS filters the payment cards shown. PAY_OFFLINE_CODES_LIST marks
         * the codes for which handleOrderId opens the success screen without an online payment
         * step.
         */
        val SELF_DELIVERY_CODES_LIST = arrayListOf("selfget", "npwarehouse")
        val ENABLED_PAYMENT_METHODS =
            arrayListOf("liqpay", "cashondelivery", "wayforpay", "checkmo", "tranzzo")
        val ADDRESS_DELIVERY_CODES_LIST = arrayListOf("npcourier")
        val PAY_OFFLINE_CODES_LIST = arrayListOf("cashondelivery", "checkmo")
        /**
         * The arrow rotation angles for collapsed and expanded blocks.
         */
        const val DEFAULT_ANGLE = 0f
        const val MIRRORED_ANGLE = 180f
        const val DELIVERY_SLIDER_ANIMATION_DURATION = 500L
        const val CASH_ON_DELIVERY = "cashondelivery"
        const val CHECKMO = "checkmo"
        const val TRANZO = "tranzzo"
        const val NPCOURIER = "npcourier"
        const val NPWAREHOUSE = "npwarehouse"
        const val SELFGET = "selfget"
    }
}
