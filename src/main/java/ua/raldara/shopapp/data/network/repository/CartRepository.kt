/*
 * Wraps the shop's cart and checkout API and keeps two kinds of local cart state. Each public call
 * hands an ApiWorker request's execute to networkRequest, which yields Either<Failure, T>. map
 * then turns a successful response into a presentation model. The local state is the product rows
 * in db.productDao, which mirror the server cart, and the anonymous and customer cart ids in
 * appPreferences. Most mutating calls pass the cart id the server returns to updateCartId.
 * getCartData is the entry point that decides between fetching the existing cart and creating an
 * empty one first.
 */
package ua.raldara.shopapp.data.network.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.flatMap
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.shopapp.core.base.repository.NetworkRepository
import ua.raldara.shopapp.core.extensions.getOrNull
import ua.raldara.shopapp.core.extensions.logUnlimited
import ua.raldara.shopapp.data.network.ApiWorker
import ua.raldara.shopapp.data.network.models.cart.RemoveFromCartResponseModel
import ua.raldara.shopapp.data.network.models.checkout.NovapochtaWarehouseResponseModel
import ua.raldara.shopapp.data.network.models.search.AddressSearchResponse
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.data.storage.database.ShopAppDatabase
import ua.raldara.shopapp.presentation.model.ProfileModel
import ua.raldara.shopapp.presentation.model.cart.FullCartModel
import ua.raldara.shopapp.presentation.model.cart.PaymentMethodModel
import ua.raldara.shopapp.presentation.model.cart.ShippingMethodModel
import ua.raldara.shopapp.presentation.model.checkout.CityModel
import ua.raldara.shopapp.presentation.model.checkout.DeliveryAddressModel
import ua.raldara.shopapp.presentation.model.checkout.EstimateDeliveryTimeModel
import ua.raldara.shopapp.presentation.model.checkout.PaymentInformationAfterPlaceOrderModel
import ua.raldara.shopapp.presentation.model.checkout.PlaceOrderModel
import ua.raldara.shopapp.presentation.model.checkout.WarehouseModel
import ua.raldara.shopapp.presentation.model.checkout.mhp.NearestRegionsModel
import ua.raldara.shopapp.presentation.model.items.NewProductModel
import ua.raldara.shopapp.presentation.model.items.toCartEntity
import ua.raldara.shopapp.tools.isAuthenticated

/**
 * isConnected exposes the network handler's flag. The other members rely on appPreferences and db
 * being shared with the rest of the app.
 */
class CartRepository(
        private val apiWorker: ApiWorker,
        private val networkHandler: NetworkHandler,
        private val db: ShopAppDatabase,
        private val appPreferences: AppPreferences) : NetworkRepository {

    override fun isConnected() = networkHandler.isConnected

    /**
     * A missing id in the response becomes "" and is both stored and returned. For an
     * authenticated user, that sets customerCartId to "".
     */
    fun getCartId(): Either<Failure, String> = networkRequest(apiWorker.getCartId()::execute)
            .map {
                updateCartId(it.cart.id.orEmpty())
                it.cart.id.orEmpty()
            }

    /**
     * Writes anonymousCartId directly instead of calling updateCartId, so the new id lands in the
     * anonymous slot even when a user is authenticated.
     */
    fun createEmptyCart(): Either<Failure, String> = networkRequest(apiWorker.createEmptyCart()::execute)
            .map {
                appPreferences.anonymousCartId = it.id
                db.productDao.clearCart() //только когда создаём новую пустую карту
                it.id
            }

    /**
     * The result is the server's cart item id for the row whose product sku equals sku. It is 0
     * when the response has no cart or no matching row, so callers see 0 rather than a Failure in
     * that case.
     */
    fun addToCart(cartId: String, sku: String, quantity: Double = 1.0): Either<Failure, Int> = networkRequest(apiWorker.addToCart(cartId, sku, quantity)::execute)
            .map {
                it.data.cart?.id?.let { id -> updateCartId(id) }
                return@map it.data.cart?.products?.firstOrNull { it.product.sku == sku }?.id ?: 0
            }

    /**
     * Sends the new quantity through the removeFromCart request. On success it returns the
     * cartItemId argument unchanged rather than a value read from the response.
     */
    fun updateCartProductCount(cartId: String, cartItemId: Int, quantity: Double): Either<Failure, Int> = networkRequest(apiWorker.removeFromCart(cartId, cartItemId, quantity)::execute)
            .map {
                it.data?.cart?.id?.let { id -> updateCartId(id) }
                return@map cartItemId
            }

    /**
     * The DAO may emit null when no rows match. Mapping null to 0 keeps observers on a plain
     * count.
     */
    fun getLocalQuantity(withPackages: Boolean = true): LiveData<Int> = db.productDao.getCartPositions(withPackages).map { it ?: 0 }

    fun getLocalProduct(sku: String) = db.productDao.getItem(sku)

    fun getCartData(): Either<Failure, FullCartModel> {
        // An offline shop never touches the network, and callers get a model with both parts null.
        if (appPreferences.isOfflineShop) return Either.Right(FullCartModel(null, null))
        // refreshes the stored customer cart id
        if (appPreferences.isAuthenticated() && appPreferences.customerCartId == null) getCartId()
        return when {
            // A non-blank token or a known anonymous cart id means a server cart already exists.
            // Only when both are missing is an empty cart created.
            !appPreferences.token.isNullOrBlank() || appPreferences.anonymousCartId.isNotBlank() -> {
                logUnlimited("===CartRepository->getCartData->")
                fetchCartData()
            }
            else -> createEmptyCart().flatMap {
                logUnlimited("===CartRepository->getCartData->createEmpty")
                fetchCartData()
            }
        }
    }

    fun setDeliveryTime(type: String, day: String?, time: String?): Either<Failure, Boolean> = networkRequest(apiWorker.setDeliveryTime(type, day, time)::execute).map { true }

    /**
     * Replaces the whole local cart table with the server's contents. Clearing first means rows
     * removed on the server do not linger locally.
     */
    private fun fetchCartData(): Either<Failure, FullCartModel> = networkRequest(apiWorker.getCartData()::execute)
            .map {
                val model = FullCartModel.convertFromNetworkResponse(it)
                model.customerCartModel?.id?.let { id -> updateCartId(id) }
                db.productDao.clearCart()
                model.customerCartModel?.cartProducts?.forEach {
                    // cartProductId and cartCount are copied onto the product before toCartEntity,
                    // so the stored entity carries the server item id and quantity. Items whose
                    // product is null are skipped.
                    it.product?.cartProductId = it.id
                    it.product?.cartCount = it.quantity
                    it.product?.toCartEntity(it.isPackage)?.let { entity -> db.productDao.insertItem(entity) }
                }
                return@map model
            }

    /**
     * The local table is cleared only when the server call succeeded. On Failure the local rows
     * stay as they were.
     */
    fun clearCart(): Either<Failure, RemoveFromCartResponseModel> {
        val response = networkRequest(apiWorker.clearCart()::execute)
        if (response.isRight) {
            db.productDao.clearCart()
        }
        return response
    }

    /**
     * Local reset only, with no network call. With both ids reset, a later getCartData without a
     * token goes down the createEmptyCart path.
     */
    fun clearCartDb() {
        db.productDao.clearCart()
        appPreferences.anonymousCartId = ""
        appPreferences.customerCartId = null
    }

    /**
     * On success the row is not deleted but rewritten with cartCount 0. The caller's product
     * object is also changed in place.
     */
    fun removeProductFromCart(product: NewProductModel): Either<Failure, RemoveFromCartResponseModel> {
        val response = networkRequest(apiWorker.removeProductFromCart(product.cartProductId)::execute)
        if (response.isRight) {
            response.getOrNull()?.data?.cart?.id?.let { updateCartId(it) }
            product.cartCount = 0.0
            db.productDao.updateItem(product.toCartEntity())
        }
        return response
    }

    fun applyPromocode(promocode: String): Either<Failure, FullCartModel> = networkRequest(apiWorker.applyPromocode(promocode)::execute)
            .map {
                FullCartModel.convertFromNetworkResponse(it.fullCartResponseModel)
            }

    fun cancelPromocode(): Either<Failure, FullCartModel> = networkRequest(apiWorker.cancelPromocode()::execute)
            .map {
                FullCartModel.convertFromNetworkResponse(it.fullCartResponseModel)
            }

    fun searchCity(q: String, popular: Boolean): Either<Failure, CityModel> = networkRequest(apiWorker.searchCity(q, popular)::execute)
            .map {
                // The popular flag is set on the response before conversion, so CityModel can see
                // which kind of search produced it.
                it.popular = popular
                CityModel.convertFromNetworkResponse(it)
            }

    fun selectCity(cityId: String): Either<Failure, FullCartModel> = networkRequest(apiWorker.selectCity(cityId)::execute)
            .map { FullCartModel.convertFromNetworkResponse(it.fullCartResponseModel) }

    fun getNovapochtaWarehouses(q: String): Either<Failure, List<WarehouseModel>> = networkRequest(apiWorker.getNovapochtaWarehouses(q)::execute)
            .map { WarehouseModel.convertFromNetworkResponse(it.getShippingWarehousesNovaPoshta) }

    /**
     * The self-pickup departments are first converted into a Nova Poshta warehouse response. This
     * lets them reuse the same WarehouseModel conversion as getNovapochtaWarehouses.
     */
    fun getShippingDepartmentsSelfGet(q: String): Either<Failure, List<WarehouseModel>> = networkRequest(apiWorker.getShippingDepartmentsSelfGet(q)::execute)
            .map { WarehouseModel.convertFromNetworkResponse(NovapochtaWarehouseResponseModel.convertFromNetworkResponse(it.shippingDepartmentsSelfGets)) }

    fun setShippingMethod(shippingMethod: ShippingMethodModel): Either<Failure, FullCartModel> = networkRequest(apiWorker.setShippingMethod(shippingMethod)::execute)
            .map { FullCartModel.convertFromNetworkResponse(it.fullCartResponseModel) }

    fun setPaymentMethod(paymentMethod: PaymentMethodModel): Either<Failure, FullCartModel> = networkRequest(apiWorker.setPaymentMethod(paymentMethod)::execute)
            .map { FullCartModel.convertFromNetworkResponse(it.fullCartResponseModel) }

    /**
     * The nullable shipping, warehouse, address and recipient arguments are passed through
     * unchanged. The result is built only from the saveCheckoutInformationAndPlaceOrder part of
     * the response.
     */
    fun saveAndCheckoutOrder(comment: String,
                             recall: Boolean,
                             name: String,
                             surname: String,
                             email: String,
                             phone: String,
                             selectedShippingMethod: ShippingMethodModel?,
                             selectedWarehouse: WarehouseModel?,
                             deliveryAddress: DeliveryAddressModel?,
                             otherRecipient: ProfileModel?): Either<Failure, PlaceOrderModel> = networkRequest(apiWorker.saveAndCheckoutOrder(comment, recall, name, surname, email, phone, selectedShippingMethod, selectedWarehouse, deliveryAddress, otherRecipient)::execute)
            .map { PlaceOrderModel.convertFromNetworkResponse(it.saveCheckoutInformationAndPlaceOrder) }

    fun checkOrderStatus(orderId: String): Either<Failure, PaymentInformationAfterPlaceOrderModel> = networkRequest(apiWorker.checkOrderStatus(orderId)::execute)
            .map { PaymentInformationAfterPlaceOrderModel.convertFromNetworkResponse(it.getPaymentInformationAfterPlaceOrder) }

    /**
     * Matches the returned row by sku, not baseSku, and returns 0 when none is found. Unlike
     * addToCart, it does not pass a returned cart id to updateCartId.
     */
    fun addConfigurableProduct(sku: String, baseSku: String, quantity: Double): Either<Failure, Int> = networkRequest(apiWorker.addConfigurableProduct(sku, baseSku, quantity)::execute)
            .map {
                return@map it.data?.cart?.products?.firstOrNull { it.product.sku == sku }?.id ?: 0
            }

    fun searchStreet(q: String): Either<Failure, List<AddressSearchResponse>> = networkRequest(apiWorker.searchStreet(q)::execute)
            .map {
                // A null address list becomes an empty list, so an empty search result is a Right,
                // not a Failure.
                it.addresses.orEmpty()
            }

    fun getRegionShopSwitcherData(): Either<Failure, NearestRegionsModel> = networkRequest(apiWorker.getRegionShopSwitcherData()::execute)
            .map { NearestRegionsModel.convertFromNetworkResponse(it) }

    /**
     * Only the nested shop of the response is converted. Null lat or lng are passed to the API as
     * they are.
     */
    fun setNearRegionShopData(lat: Float?, lng: Float?): Either<Failure, NearestRegionsModel.ShopData> = networkRequest(apiWorker.setNearRegionShopData(lat, lng)::execute)
            .map { NearestRegionsModel.ShopData.convertFromNetworkResponse(it.setNearRegionShopData.shopData.shop) }

    /**
     * The raw response is returned as Any, and neither local rows nor stored ids are changed.
     */
    fun mergeCarts(sourceCartId: String, destinationCartId: String): Either<Failure, Any> = networkRequest(apiWorker.mergeCarts(sourceCartId, destinationCartId)::execute)

    fun getEstimateDeliveryTime(): Either<Failure, EstimateDeliveryTimeModel> = networkRequest(apiWorker.getEstimateDeliveryTime()::execute)
            .map { EstimateDeliveryTimeModel.convertFromNetworkResponse(it.result) }

    /**
     * Like the promocode and city calls, the bonus calls return a freshly converted cart. They
     * leave the local product table as it was.
     */
    fun applyBonuses(amount: Double): Either<Failure, FullCartModel> =networkRequest(apiWorker.applyBonuses(amount)::execute)
            .map { FullCartModel.convertFromNetworkResponse(it.fullCartResponseModel) }

    fun removeBonuses(): Either<Failure, FullCartModel> =networkRequest(apiWorker.removeBonuses()::execute)
            .map { FullCartModel.convertFromNetworkResponse(it.fullCartResponseModel) }

    /**
     * Picks the preference slot by authentication state, so the same id goes to customerCartId for
     * a signed-in user and to anonymousCartId otherwise.
     */
    internal fun updateCartId(id : String) {
        if (appPreferences.isAuthenticated()) {
            appPreferences.customerCartId = id
        } else {
            appPreferences.anonymousCartId = id
        }
    }
}
