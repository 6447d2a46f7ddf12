/*
 * Drives the home screen and publishes every result through the LiveData fields below, with
 * appPreferences holding the chosen region and shop between calls. loadData reads the stored
 * region and requests its shop count. handleShopsCount then picks between the online home data
 * (handleData) and the offline shop data (loadOfflineShopData). Both paths finish by loading the
 * profile when the user is signed in. Region choices from setDefaultLocationIfNeeded or
 * setNearRegionShopData go through processSettingNearestRegion, which saves them and reloads the
 * region and shop list. init starts a collector that keeps the shown products in step with local
 * cart rows.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.flatMap
import ua.raldara.core.viewmodel.BaseViewModel
import ua.raldara.shopapp.core.extensions.getOrNull
import ua.raldara.shopapp.core.extensions.launchInBackground
import ua.raldara.shopapp.core.extensions.logUnlimited
import ua.raldara.shopapp.data.network.repository.CartRepository
import ua.raldara.shopapp.data.network.repository.CustomerRepository
import ua.raldara.shopapp.data.network.repository.HomeScreenRepository
import ua.raldara.shopapp.data.network.repository.MapRepository
import ua.raldara.shopapp.data.network.repository.ProductRepository
import ua.raldara.shopapp.data.network.repository.StoreRepository
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.data.storage.database.tables.ProductEntity
import ua.raldara.shopapp.interactors.AddToCartUseCase
import ua.raldara.shopapp.interactors.RemoveFromCartUseCase
import ua.raldara.shopapp.interactors.ToggleFavoriteProductUseCase
import ua.raldara.shopapp.presentation.model.ProfileModel
import ua.raldara.shopapp.presentation.model.banners.BannersModel
import ua.raldara.shopapp.presentation.model.blog.BlogModel
import ua.raldara.shopapp.presentation.model.checkout.mhp.NearestRegionsModel
import ua.raldara.shopapp.presentation.model.items.NewProductModel
import ua.raldara.shopapp.presentation.model.products.HomeProductsCategoriesModel
import ua.raldara.shopapp.presentation.model.products.ProductsListModel
import ua.raldara.shopapp.presentation.model.screens.HomeScreenModel
import ua.raldara.shopapp.presentation.model.screens.HomeScreenOfflineModel
import ua.raldara.shopapp.presentation.model.screens.MessageBlockModel
import ua.raldara.shopapp.presentation.model.screens.PlatformsLogosModel
import ua.raldara.shopapp.presentation.model.store.BarcodeMessagesModel
import ua.raldara.shopapp.tools.isAuthenticated

class HomeViewModel : BaseViewModel(), KoinComponent {
    private val homeScreenRepository: HomeScreenRepository by inject()
    private val productRepository: ProductRepository by inject()
    private val mapRepository: MapRepository by inject()
    private val customerRepository: CustomerRepository by inject()
    internal val cartRepository: CartRepository by inject()
    private val storeRepository: StoreRepository by inject()
    internal val appPreferences: AppPreferences by inject()

    private val addToCartUseCase: AddToCartUseCase by inject()
    private val removeFromCartUseCase: RemoveFromCartUseCase by inject()
    private val toggleFavoriteProductUseCase: ToggleFavoriteProductUseCase by inject()

    /**
     * Posted by handleShopsCount before it decides between the online and offline paths, so it
     * updates even when that later request fails.
     */
    val shopsCountLiveData = MutableLiveData<Int>()
    val bannersLiveData = MutableLiveData<BannersModel>()
    val platformsLogosLiveData = MutableLiveData<List<PlatformsLogosModel>>()
    val newProductsLiveData = MutableLiveData<List<NewProductModel>>()
    val hitProductsLiveData = MutableLiveData<List<NewProductModel>>()
    val productsLiveData = MutableLiveData<List<HomeProductsCategoriesModel>>()
    val productsUpdatingLiveData = MutableLiveData<List<NewProductModel>>()
    val toastLiveData = MutableLiveData<Int>()
    val blogsLiveData = MutableLiveData<List<BlogModel>>()
    val authProfileData = MutableLiveData<ProfileModel>()
    val offlineDataLiveData = MutableLiveData<HomeScreenOfflineModel>()
    val locationConfirmationLiveData = MutableLiveData<MessageBlockModel>()
    val nearestShopLiveData = MutableLiveData<NearestRegionsModel.ShopData>()
    val nearestRegionLiveData = MutableLiveData<NearestRegionsModel>()
    val defaultLocationSetLiveData = MutableLiveData<Boolean>()
    /**
     * Holds messages only for a profile whose barcode is empty; otherwise it is posted as null.
     */
    val barcodeMessagesLiveData = MutableLiveData<BarcodeMessagesModel?>()

    /**
     * Becomes true once handleData sets the banners, and false again after resetData.
     */
    val isLoaded: Boolean
        get() = bannersLiveData.value != null
    val isLocationSet: Boolean
        get() = appPreferences.nearestRegionCode != null
    val blogButtonEnabled: Boolean
        get() = appPreferences.blogButtonEnabled
    val blogButtonLink: String?
        get() = appPreferences.blogButtonLink

    val regionName: String?
        get() = appPreferences.nearestRegionName

    val isLocationPermissionAsked: Boolean
        get() = appPreferences.locationPermissionAsked

    val isOfflineShopSelected: Boolean
        get() = appPreferences.isOfflineShop

    fun loadData() {
        launchInBackground {
            Timber.d("Nearest region code ${appPreferences.nearestRegionCode}")
            // With no stored region code, nothing is requested at all; setDefaultLocationIfNeeded
            // or setNearRegionShopData must store one first.
            val nearestRegionCode: String = appPreferences.nearestRegionCode ?: return@launchInBackground
            // Runs whenever a shop id is stored, whatever the current name is, and overwrites
            // nearestRegionName with the looked-up value, which may be null. It finishes before
            // the shop count is requested.
            fetchRegionNameIfNull()
            homeScreenRepository.getShopsCount(nearestRegionCode)
                .either(
                    failure::postValue,
                    ::handleShopsCount
                )
        }
    }

    /**
     * Shared by handleData and loadOfflineShopData. The profile and the optional barcode messages
     * reach handleProfile as one pair.
     */
    private fun fetchUserProfile() {
        customerRepository.getProfile()
            .withBlockedCardMessages()
            .either(
                failure::postValue,
                ::handleProfile
            )
    }

    private fun fetchRegionNameIfNull() {
        val nearestShopId: String = appPreferences.nearestShopId ?: return
        homeScreenRepository.getShopRegionById(nearestShopId)
            .either(
                failure::postValue
            ) { appPreferences.nearestRegionName = it?.regionName }
    }

    private fun loadOfflineShopData() {
        // Set before the request, so the flag stays true even when getDataOffline fails.
        appPreferences.isOfflineShop = true
        homeScreenRepository.getDataOffline()
            .either(
                failure::postValue
            ) {
                offlineDataLiveData.postValue(it)

                if (appPreferences.isAuthenticated()) {
                    logUnlimited("===HomeViewModel->loadData->auth")
                    fetchUserProfile()
                } else {
                    logUnlimited("===HomeViewModel->loadData->not auth")
                    // A null profile tells observers that no user is signed in.
                    authProfileData.postValue(null)
                }
            }
    }

    /**
     * Синхронизирует бонусы клиента с CRM
     */
    fun syncBonuses() {
        // Same pipeline as fetchUserProfile, but the data comes from the CRM reload call.
        launchInBackground {
            customerRepository.crmCustomerReloadData()
                .withBlockedCardMessages()
                .either(
                    failure::postValue,
                    ::handleProfile
                )
        }
    }

    /**
     * flatMap runs only on a successful profile, and a Failure passes through unchanged. Barcode
     * messages are requested only when the barcode is empty. A failed request there becomes null
     * rather than a Failure. For example, a barcode "" leads to (profile, messages); a non-empty
     * barcode leads to (profile, null).
     */
    private fun Either<Failure, ProfileModel>.withBlockedCardMessages(): Either<Failure, Pair<ProfileModel, BarcodeMessagesModel?>> =
        flatMap {
            val barcode: String = it.barcode
            val barcodeMessagesModel: BarcodeMessagesModel? =
                if (barcode.isEmpty()) storeRepository.getBarcodeMessages().getOrNull() else null
            Either.Right(it to barcodeMessagesModel)
        }

    /**
     * Устанавливает регион по умолчанию, если в данный момент он не установлен
     */
    fun setDefaultLocationIfNeeded() {
        // Returns at once, with no request, when a region is already stored.
        if (appPreferences.nearestRegionCode != null) return

        launchInBackground {
            mapRepository.getDefaultRegion()
                .either(
                    failure::postValue,
                    ::processSettingNearestRegion
                )
        }
    }

    /**
     * Re-posts the current values so observers receive them again. A value that is still null is
     * posted as null.
     */
    fun showScreenFromLiveData() {
        platformsLogosLiveData.postValue(platformsLogosLiveData.value)
        newProductsLiveData.postValue(newProductsLiveData.value)
        hitProductsLiveData.postValue(hitProductsLiveData.value)
        productsLiveData.postValue(productsLiveData.value)
    }

    internal fun handleData(homeScreenModel: HomeScreenModel) {
        // Switches the offline flag off and clears the offline model before the online data is
        // shown.
        clearOfflineData()
        val cartProducts: List<ProductEntity> = productRepository.getLocalProducts()

        with(homeScreenModel) {
            // Cart quantities from the local products are merged into each product before anything
            // is published.
            newProducts.forEach { it.updateCartData(cartProducts) }
            hitProducts.forEach { it.updateCartData(cartProducts) }
            products.forEach { it.updateCartData(cartProducts) }

            // Values are set on the main thread, so later main-thread reads see them at once.
            // Blogs without a preview image are dropped, a null blog list stays null, and logos
            // are sorted by ascending position.
            viewModelScope.launch(Dispatchers.Main) {
                bannersLiveData.setValue(banners)
                newProductsLiveData.setValue(newProducts)
                hitProductsLiveData.setValue(hitProducts)
                productsLiveData.setValue(products)
                blogsLiveData.setValue(blogs?.filter { it.previewImage != null })
                platformsLogosLiveData.setValue(platformsLogos.sortedBy { it.position })
            }
        }

        if (appPreferences.isAuthenticated()) {
            logUnlimited("===HomeViewModel->loadData->auth")
            fetchUserProfile()
        } else {
            logUnlimited("===HomeViewModel->loadData->not auth")
            authProfileData.postValue(null)
        }
    }

    private fun clearOfflineData() {
        appPreferences.isOfflineShop = false
        offlineDataLiveData.postValue(null)
    }

    /**
     * Applies the cart merge to every item in a category; used for the products list in
     * handleData.
     */
    internal fun HomeProductsCategoriesModel.updateCartData(localList: List<ProductEntity>) {
        items.forEach { it.updateCartData(localList) }
    }

    /**
     * Barcode messages are posted before the profile that they belong to.
     */
    internal fun handleProfile(data: Pair<ProfileModel, BarcodeMessagesModel?>) {
        logUnlimited("===HomeViewModel->handleProfile->")
        data.let {
            val profileModel: ProfileModel = it.first
            barcodeMessagesLiveData.postValue(it.second)
            authProfileData.postValue(profileModel)
        }
    }

    internal fun handleShopsCount(count: Int) {
        shopsCountLiveData.postValue(count)
        // The online path needs a stored shop id and a count above zero; a count of 0 goes
        // offline. The shop status then decides the path. True loads getData. False, or a status
        // that could not be read (getOrNull gives null), loads the offline data. When getData
        // itself fails, only the failure is posted.
        if (appPreferences.nearestShopId != null && count > 0) {
            homeScreenRepository.getShopStatus().getOrNull()?.also { status ->
                if (status)
                    homeScreenRepository.getData()
                        .either(
                            failure::postValue,
                            ::handleData
                        ) else loadOfflineShopData()
            } ?: loadOfflineShopData()
        } else {
            loadOfflineShopData()
        }
    }

    fun setNearRegionShopData(
        lat: Float? = null,
        lng: Float? = null
    ) {
        // Both coordinates are optional. The returned shop is stored the same way as the default
        // region.
        launchInBackground {
            cartRepository.setNearRegionShopData(
                lat = lat,
                lng = lng
            )
                .either(
                    failure::postValue,
                    ::processSettingNearestRegion
                )
        }
    }

    fun getRegionShopSwitcherData() {
        // Requested only while no list is cached. processSettingNearestRegion reloads the list
        // whatever is cached.
        if (nearestRegionLiveData.value != null) return
        launchInBackground {
            cartRepository.getRegionShopSwitcherData()
                .either(
                    failure::postValue,
                    ::processNearestRegionsListData
                )
        }
    }

    internal fun processNearestRegionsListData(nearestRegionsModel: NearestRegionsModel) {
        nearestRegionLiveData.postValue(nearestRegionsModel)
        val currentRegion: String? = appPreferences.nearestRegionCode
        // Counts the listed shops in the stored region. For example, shop regions [A, A, B] with
        // current region A give 2. No match gives 0, and a null shops list gives -1.
        val count: Int =
            nearestRegionsModel.shops?.filter { it.region == currentRegion }?.size ?: -1
        appPreferences.countCache = count
    }

    internal fun processSettingNearestRegion(shopData: NearestRegionsModel.ShopData) {
        // Saves the choice that loadData and the string getters read. A null region name or shop
        // name is stored as "" in the cache fields.
        appPreferences.apply {
            nearestShopId = shopData.entityId
            nearestRegionCode = shopData.region
            nearestRegionName = shopData.regionName
            selectedShopCityCache = shopData.regionName ?: ""
            selectedShopAddressCache = shopData.name ?: ""
        }

        // The shop is posted only after the list request has finished, whether it succeeded or
        // failed.
        launchInBackground {
            cartRepository.getRegionShopSwitcherData()
                .either(
                    failure::postValue,
                    ::processNearestRegionsListData
                )
            nearestShopLiveData.postValue(shopData)
        }
    }

    fun getNearestShopString(): String {
        val nearestShopId: String? = appPreferences.nearestShopId
        val nearestRegionCode: String? = appPreferences.nearestRegionCode
        // A match needs both the stored shop id and the stored region. The result is "" when the
        // list is not loaded or nothing matches.
        val shop: NearestRegionsModel.ShopData? =
            nearestRegionLiveData.value?.shops?.firstOrNull { shop ->
                shop.entityId == nearestShopId && shop.region == nearestRegionCode
            }
        return shop?.name ?: ""
    }

    fun getNearestShopFullString(): String {
        val region: String? = getNearestRegionString()
        val shop: String? = getNearestShopString()
        // Always contains the comma separator, even when the shop part is "".
        return "$region, $shop"
    }

    fun getNearestRegionString(): String {
        val nearestRegionCode: String? = appPreferences.nearestRegionCode
        val region: NearestRegionsModel.RegionData? =
            nearestRegionLiveData.value?.regions?.firstOrNull { region ->
                region.code == nearestRegionCode
            }
        // Falls back to the cached city name when the region list is not loaded or has no match,
        // and then to "".
        return region?.name ?: (appPreferences.selectedShopCityCache ?: "")
    }

    fun addToCart(product: NewProductModel) {
        launchInBackground {
            // Failures are posted; the success values are discarded.
            addToCartUseCase.run(product)
                .collect { result -> result.either(failure::postValue) {} }
        }
    }

    fun removeFromCard(product: NewProductModel) {
        launchInBackground {
            removeFromCartUseCase.run(product)
                .collect { result -> result.either(failure::postValue) {} }
        }
    }

    fun favorite(product: NewProductModel) {
        launchInBackground {
            toggleFavoriteProductUseCase.run(product)
                .collect { result -> result.either(failure::postValue) {} }
        }
    }

    fun addProductsToResultList(productsListModel: ProductsListModel?) {
        // The read and the update both run on the main thread, so calls in quick succession
        // are applied in order and each one sees the list left by the previous call.
        viewModelScope.launch(Dispatchers.Main) {
            // Appends the next page to the list already shown. For example, 20 shown items plus a
            // page of 10 give 30. A null model or null products adds nothing, and a first call
            // with nothing adds an empty list.
            productsUpdatingLiveData.value
                .let(
                    block = { oldProducts: List<NewProductModel>? ->
                        if (oldProducts != null) {
                            val result: MutableList<NewProductModel> = oldProducts.toMutableList()
                            productsListModel?.products?.let(result::addAll)
                            result
                        } else {
                            productsListModel?.products?.toMutableList() ?: mutableListOf()
                        }
                    }
                ).let(productsUpdatingLiveData::setValue)
        }
    }

    /**
     * Вызывается для получение сообщения для пользователя,
     * на подтверждение локации при переходе на главную страницу.
     */
    fun fetchLocationConfirmationMessage() {
        launchInBackground {
            homeScreenRepository.getLocationConfirmationMessage()
                .either(
                    failure::postValue,
                    locationConfirmationLiveData::postValue
                )
        }
    }

    /**
     * Checks only whether a token is stored.
     */
    fun isAuthenticated(): Boolean = appPreferences.token != null


    fun setLocationPermissionAsked() {
        appPreferences.locationPermissionAsked = true
    }

    /**
     * The selected city and address caches are left as they are. With no region code, loadData
     * returns early until a new region is set.
     */
    fun resetLocation() {
        appPreferences.nearestRegionCode = null
        appPreferences.nearestRegionName = null
        appPreferences.nearestShopId = null
    }

    /**
     * Uses setValue, so it must be called on the main thread. After it, isLoaded reports false.
     */
    fun resetData() {
        offlineDataLiveData.value = null
        bannersLiveData.value = null
        productsLiveData.value = null
        defaultLocationSetLiveData.value = null
    }

    private fun listenLocalUpdates() {
        // Collects on the main thread for the ViewModel's lifetime, and every emission reapplies
        // cart data to the lists shown. Lists that are still null stay null.
        viewModelScope.launch(Dispatchers.Main) {
            val local: Flow<List<ProductEntity>> = productRepository.getLocal()
            local.collect { cartProducts: List<ProductEntity> ->
                productsLiveData.value
                    ?.toMutableList()
                    ?.also { oldHomeProductsCategories: MutableList<HomeProductsCategoriesModel> ->
                        oldHomeProductsCategories.forEachIndexed { index, homeProductsCategory ->
                            val items: List<NewProductModel> =
                                homeProductsCategory.items.onEach { newProduct ->
                                    newProduct.updateCartData(cartProducts)
                                }
                            // Each category is replaced by a copy, so productsLiveData receives a
                            // new list object with new category objects.
                            val newHomeProductsCategory: HomeProductsCategoriesModel =
                                homeProductsCategory.copy(items = items)
                            oldHomeProductsCategories[index] = newHomeProductsCategory
                        }
                    }.let(productsLiveData::setValue)

                // The new and hit lists are updated in place and then set again so that observers
                // are notified.
                newProductsLiveData.value
                    ?.onEach { newProduct ->
                        newProduct.updateCartData(cartProducts)
                    }
                    .let(newProductsLiveData::setValue)

                hitProductsLiveData.value
                    ?.onEach { newProduct ->
                        newProduct.updateCartData(cartProducts)
                    }
                    .let(hitProductsLiveData::setValue)
            }
        }
    }

    fun resetShopsFilters() {
        // Resets only when filters are stored.
        appPreferences.shopsFilters?.let {
            appPreferences.resetShopsFilters()
        }
    }

    /**
     * The local-cart collector starts when the ViewModel is created. The location confirmation
     * message is fetched only when no region name is saved.
     */
    init {
        resetShopsFilters()
        listenLocalUpdates()
        if (regionName == null) {
            fetchLocationConfirmationMessage()
        }
    }
}
