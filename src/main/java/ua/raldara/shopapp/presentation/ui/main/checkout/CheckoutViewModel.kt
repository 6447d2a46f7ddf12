/*
 * Holds the checkout state for its screens and passes each buyer choice to the cart, orders, store
 * and CMS repositories. Every request runs in launchInBackground and either posts its failure to
 * the shared failure stream or posts its result to a LiveData. Most cart-changing calls (city,
 * promocode, bonuses, payment method) answer with the whole cart, which replaces fullCartLiveData.
 * Several getters read the latest posted values at once, so getCartData and
 * getRegionShopSwitcherData must have delivered before the shipping title, the bonus check or the
 * shop strings give anything useful. Placing an order posts it to orderIdLiveData, and its number
 * then drives the payment and status checks.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ua.raldara.core.livedata.SingleLiveEvent
import ua.raldara.core.viewmodel.BaseViewModel
import ua.raldara.shopapp.core.extensions.launchInBackground
import ua.raldara.shopapp.data.network.models.search.AddressSearchResponse
import ua.raldara.shopapp.data.network.repository.CartRepository
import ua.raldara.shopapp.data.network.repository.CmsAdvancedRepository
import ua.raldara.shopapp.data.network.repository.OrdersRepository
import ua.raldara.shopapp.data.network.repository.StoreRepository
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.presentation.model.ProfileModel
import ua.raldara.shopapp.presentation.model.cart.DeliveryTime
import ua.raldara.shopapp.presentation.model.cart.DeliveryTimeType
import ua.raldara.shopapp.presentation.model.cart.FullCartModel
import ua.raldara.shopapp.presentation.model.cart.PaymentMethodModel
import ua.raldara.shopapp.presentation.model.checkout.CityItemModel
import ua.raldara.shopapp.presentation.model.checkout.DayConfigModel
import ua.raldara.shopapp.presentation.model.checkout.DayModel
import ua.raldara.shopapp.presentation.model.checkout.DeliveryAddressModel
import ua.raldara.shopapp.presentation.model.checkout.PaymentInformationAfterPlaceOrderModel
import ua.raldara.shopapp.presentation.model.checkout.PlaceOrderModel
import ua.raldara.shopapp.presentation.model.checkout.WarehouseModel
import ua.raldara.shopapp.presentation.model.checkout.mhp.NearestRegionsModel
import ua.raldara.shopapp.presentation.model.checkout.mhp.OrderSuccessModel
import ua.raldara.shopapp.presentation.model.cms_advanced.CmsAdvancedPage
import ua.raldara.shopapp.presentation.model.store.PaymentConfigModel
import java.math.BigDecimal

/**
 * The checkout: the cart, delivery (city, shop or warehouse, address, time), recipient, comment,
 * promocode, bonuses and payment, then the order and its payment.
 */
class CheckoutViewModel : BaseViewModel(), KoinComponent {

    /**
     * Koin resolves each dependency lazily on first use, so nothing is looked up until a method
     * needs it.
     */
    private val cartRepository: CartRepository by inject()
    private val ordersRepository: OrdersRepository by inject()
    private val storeRepository: StoreRepository by inject()
    private val cmsAdvancedRepository: CmsAdvancedRepository by inject()
    private val appPreferences: AppPreferences by inject()

    /**
     * Replaced whole by every call that returns the cart: loading, city choice, promocode, bonuses
     * and payment method. Whichever response is posted last wins.
     */
    val fullCartLiveData = MutableLiveData<FullCartModel>()
    /**
     * Unlike the other holders, this and placedOrderStatus are SingleLiveEvent. They carry one-off
     * results: the payment page from checkOrderStatus and the order state from checkOrderState.
     */
    val paymentInformationLiveData = SingleLiveEvent<PaymentInformationAfterPlaceOrderModel>()
    val orderIdLiveData = MutableLiveData<PlaceOrderModel>()
    /**
     * Nothing in this class sets this value. saveAndCheckoutOrder sends whatever it holds at call
     * time, which may be null.
     */
    val deliveryAddressLiveData = MutableLiveData<DeliveryAddressModel>()
    val nearestRegionLiveData = MutableLiveData<NearestRegionsModel>()
    /**
     * Null means the buyer receives the order. A ProfileModel here is sent as the other recipient
     * and checked by isOtherRecipientValid.
     */
    val otherRecipientLiveData = MutableLiveData<ProfileModel?>()
    /**
     * Written by setDeliveryTime before the server request goes out, so the choice shows at once.
     */
    val selectedDeliveryTime = MutableLiveData<DeliveryTime>()
    val placedOrderStatus = SingleLiveEvent<String>()
    val commentLiveData = MutableLiveData<String?>()
    val estimateDeliveryTimeLiveData = MutableLiveData<List<DayConfigModel>>()
    val addressSearchLiveData = MutableLiveData<List<AddressSearchResponse>>()
    /**
     * Popular cities and search results are kept apart so neither list overwrites the other.
     * searchCityMHP also writes citiesSearchResultLiveData.
     */
    val citiesPopularLiveData = MutableLiveData<List<CityItemModel>>()
    val citiesSearchResultLiveData = MutableLiveData<List<CityItemModel>>()
    /**
     * An empty query fills warehouses with the full list. Any other query fills warehousesSearch.
     */
    val warehouses = MutableLiveData<List<WarehouseModel>>()
    val warehousesSearch = MutableLiveData<List<WarehouseModel>>()
    /**
     * Exposed read-only through isNowAvailable and fed only by getEstimateDeliveryTime.
     */
    private val nowAvailableLiveData = MutableLiveData<Boolean>()

    /**
     * The public offer the order is placed under (the page the authorization screen shows as the
     * offer); null until getPublicOffer has loaded it.
     */
    var confidentialityPage: CmsAdvancedPage? = null
        private set
    /**
     * Set only by the request in init. It stays null until that request succeeds, and also if it
     * fails.
     */
    private var storePaymentConfig: PaymentConfigModel? = null

    init {
        launchInBackground {
            // Starts as soon as the view model is created, so getStorePaymentConfig can still
            // return null if read straight away.
            storeRepository.getBonusBlockType().either(failure::postValue) { storePaymentConfig = it }
        }
    }

    fun isNowAvailable(): LiveData<Boolean> = nowAvailableLiveData

    fun getStorePaymentConfig(): PaymentConfigModel? = storePaymentConfig

    fun isOfflineShop(): Boolean = appPreferences.isOfflineShop

    fun getCartData() {
        launchInBackground {
            cartRepository.getCartData().either(failure::postValue) { fullCartLiveData.postValue(it) }
        }
    }

    fun getPublicOffer() {
        launchInBackground {
            // The page goes into a plain field rather than a LiveData, so nothing is notified when
            // it arrives.
            cmsAdvancedRepository.getPage(PUBLIC_OFFER_PAGE).either(failure::postValue) { confidentialityPage = it }
        }
    }

    fun getRegionShopSwitcherData() {
        launchInBackground {
            cartRepository.getRegionShopSwitcherData().either(failure::postValue) { nearestRegionLiveData.postValue(it) }
        }
    }

    fun getEstimateDeliveryTime() {
        launchInBackground {
            // One response gives both values: whether immediate delivery is offered now, and the
            // day configs for the time picker.
            cartRepository.getEstimateDeliveryTime().either(failure::postValue) {
                nowAvailableLiveData.postValue(it.isNowAvailable)
                estimateDeliveryTimeLiveData.postValue(it.daysConfig)
            }
        }
    }

    /**
     * The shop picked on the map becomes the selected one, which the requests then carry.
     */
    fun setNearestRegionHeaders(shopId: String, regionCode: String) {
        // Only the preferences change here. nearestShopString and getNearestShopFullString read
        // them back against the loaded region data.
        appPreferences.nearestShopId = shopId
        appPreferences.nearestRegionCode = regionCode
    }

    /**
     * Returns null when the region data hasn't loaded or when the stored id is not among its
     * shops.
     */
    private fun nearestShop(): NearestRegionsModel.ShopData? =
        nearestRegionLiveData.value?.shops?.find { it.entityId == appPreferences.nearestShopId }

    /**
     * Gives an empty string, never null, when no shop matches.
     */
    val nearestShopString: String
        get() = nearestShop()?.name.orEmpty()

    /**
     * "region, shop", or ", " while no shop is selected. The region's name comes from the regions
     * list, by the stored region code.
     */
    fun getNearestShopFullString(): String =
        "${nearestRegionLiveData.value?.regions?.find { it.code == appPreferences.nearestRegionCode }?.name.orEmpty()}, ${nearestShopString}"

    /**
     * isPopular picks both the request flag and the LiveData that receives the items.
     */
    fun searchCity(query: String = "", isPopular: Boolean = false) {
        launchInBackground {
            cartRepository.searchCity(query, isPopular).either(failure::postValue) {
                (if (isPopular) citiesPopularLiveData else citiesSearchResultLiveData).postValue(it.citiesList.items)
            }
        }
    }

    /**
     * Searches the regions of the shops already loaded, by name.
     */
    fun searchCityMHP(query: String) {
        // Filters the regions already held in nearestRegionLiveData, with no request. An empty
        // query matches every region, and with no data loaded the result is an empty list. The
        // region code fills both the first and fifth constructor positions. The value is set
        // synchronously, so this must be called on the main thread.
        citiesSearchResultLiveData.value = nearestRegionLiveData.value?.regions.orEmpty()
            .filter { it.name.contains(query, ignoreCase = true) }
            .map { CityItemModel(it.code, it.name, null, null, it.code) }
    }

    /**
     * The server answers with the updated cart, which replaces fullCartLiveData.
     */
    fun selectCity(cityId: String) {
        launchInBackground {
            cartRepository.selectCity(cityId).either(failure::postValue) { fullCartLiveData.postValue(it) }
        }
    }

    fun searchStreet(query: String) {
        launchInBackground {
            cartRepository.searchStreet(query).either(failure::postValue) { addressSearchLiveData.postValue(it) }
        }
    }

    /**
     * Nova Poshta warehouses for its method code, the carrier's own departments otherwise; an
     * empty query loads the whole list, any other the search result.
     */
    fun getNovapochtaWarehouses(query: String, methodCode: String) {
        launchInBackground {
            // Example: methodCode "npwarehouse" with query "" loads every Nova Poshta warehouse
            // into warehouses. Any other code with query "12" posts the matching departments to
            // warehousesSearch.
            val result = if (methodCode == NPWAREHOUSE) {
                cartRepository.getNovapochtaWarehouses(query)
            } else {
                cartRepository.getShippingDepartmentsSelfGet(query)
            }
            result.either(failure::postValue) {
                (if (query.isEmpty()) warehouses else warehousesSearch).postValue(it)
            }
        }
    }

    fun setDeliveryTime(type: DeliveryTimeType, day: DayModel? = null, time: String? = null) {
        // The selection shows at once. The request's success result carries nothing back, and only
        // a failure is posted.
        selectedDeliveryTime.value = DeliveryTime(type, day, time)
        launchInBackground {
            // The type is sent as its enum name in capitals, whatever case the constant uses. The
            // day is sent as its value, or null when no day is given.
            cartRepository.setDeliveryTime(type.name.uppercase(), day?.value, time).either(failure::postValue) {}
        }
    }

    fun getSelectedDeliveryTimeValue(): DeliveryTime? = selectedDeliveryTime.value

    /**
     * Reads only the first shipping address. Returns null until the cart has loaded or while no
     * method is chosen.
     */
    fun getSelectedShippingMethodTitle(): String? =
        fullCartLiveData.value?.customerCartModel?.shippingAddresses?.firstOrNull()?.selectedShippingMethod?.methodTitle

    fun setOtherRecipient(recipient: ProfileModel?) {
        otherRecipientLiveData.value = recipient
    }

    /**
     * Same as setOtherRecipient, but it takes a non-null recipient, so it never clears the
     * recipient.
     */
    fun applyOtherRecipient(recipient: ProfileModel) = setOtherRecipient(recipient)

    /**
     * False when there is no other recipient. Only the first name and phone are required to be
     * non-blank.
     */
    fun isOtherRecipientValid(): Boolean =
        otherRecipientLiveData.value?.let { it.firstName.isNotBlank() && it.phone.isNotBlank() } == true

    /**
     * Without an argument the current comment is emitted again, for a recreated view.
     */
    fun updateComment(comment: String? = commentLiveData.value) {
        commentLiveData.value = comment
    }

    fun applyPromocode(promocode: String) {
        launchInBackground {
            cartRepository.applyPromocode(promocode).either(failure::postValue) { fullCartLiveData.postValue(it) }
        }
    }

    fun cancelPromocode() {
        launchInBackground {
            cartRepository.cancelPromocode().either(failure::postValue) { fullCartLiveData.postValue(it) }
        }
    }

    /**
     * A positive amount no larger than the bonuses the cart allows.
     */
    fun isBonusValid(amount: String): Boolean {
        // Example: with 150 available, "100" passes, while "0", "150.01" and "abc" fail. Before
        // the cart loads the limit is zero, so every amount fails.
        val value = amount.toBigDecimalOrNull() ?: return false
        val available = fullCartLiveData.value?.customerCartModel?.availableBonusAmount ?: BigDecimal.ZERO
        return value > BigDecimal.ZERO && value <= available
    }

    fun applyBonuses(amount: String) {
        // An amount that doesn't parse is dropped without a request and without a failure.
        val value = amount.toDoubleOrNull() ?: return
        launchInBackground {
            cartRepository.applyBonuses(value).either(failure::postValue) { fullCartLiveData.postValue(it) }
        }
    }

    fun removeBonuses() {
        launchInBackground {
            cartRepository.removeBonuses().either(failure::postValue) { fullCartLiveData.postValue(it) }
        }
    }

    fun setPaymentMethod(paymentMethod: PaymentMethodModel) {
        launchInBackground {
            cartRepository.setPaymentMethod(paymentMethod).either(failure::postValue) { fullCartLiveData.postValue(it) }
        }
    }

    fun saveAndCheckoutOrder(
        comment: String,
        recall: Boolean,
        firstName: String,
        lastName: String,
        email: String,
        phone: String
    ) {
        // These values are read on the calling thread before the coroutine starts, so later
        // changes to the cart, address or recipient don't reach this order.
        val shippingMethod = fullCartLiveData.value?.customerCartModel?.shippingAddresses?.firstOrNull()?.selectedShippingMethod
        val deliveryAddress = deliveryAddressLiveData.value
        val otherRecipient = otherRecipientLiveData.value
        launchInBackground {
            // On success the placed order goes to orderIdLiveData. getOrderSuccessModel and the
            // payment checks then use its number.
            cartRepository.saveAndCheckoutOrder(
                comment, recall, firstName, lastName, email, phone,
                shippingMethod, null, deliveryAddress, otherRecipient
            ).either(failure::postValue) { orderIdLiveData.postValue(it) }
        }
    }

    /**
     * The payment page of a placed order.
     */
    fun checkOrderStatus(orderNumber: String) {
        launchInBackground {
            // The result is posted once through the SingleLiveEvent for the screen that opens
            // payment.
            cartRepository.checkOrderStatus(orderNumber).either(failure::postValue) { paymentInformationLiveData.postValue(it) }
        }
    }

    /**
     * The state of an order whose payment page was left without a result.
     */
    fun checkOrderState(orderNumber: String) {
        launchInBackground {
            // Only the status string of the order details is posted.
            ordersRepository.getOrderDetails(orderNumber).either(failure::postValue) { placedOrderStatus.postValue(it.status) }
        }
    }

    /**
     * The order took the cart, so the local copy is dropped.
     */
    fun checkForBrokenCart() {
        // Nothing is posted from this call, neither a result nor a failure.
        launchInBackground { cartRepository.clearCartDb() }
    }

    /**
     * Built from the current values. The order number is empty when no order has been placed, and
     * the shipping title comes from the cart as it is now.
     */
    fun getOrderSuccessModel() = OrderSuccessModel(
        orderNumber = orderIdLiveData.value?.orderNumber.orEmpty(),
        shippingMethod = getSelectedShippingMethodTitle(),
        eventMessage = orderIdLiveData.value?.eventMessage
    )

    companion object {
        // The page id that getPublicOffer requests.
        private const val PUBLIC_OFFER_PAGE = 33
        // The method code that sends warehouse lookups to Nova Poshta instead of the carrier's
        // departments.
        private const val NPWAREHOUSE = "npwarehouse"
    }
}
