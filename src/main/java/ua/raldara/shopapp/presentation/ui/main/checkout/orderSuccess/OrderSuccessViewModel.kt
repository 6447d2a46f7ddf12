/*
 * Loads two pieces of data for the order-success screen as soon as the view model is created: the
 * saved nearest shop and the store's general contact info. Each load runs off the main thread and
 * posts to its own LiveData. Failures from either go to `failure`. The two loads do not depend on
 * each other, so either may finish first.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout.orderSuccess

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.raldara.core.viewmodel.BaseViewModel
import ua.raldara.shopapp.core.extensions.launchInBackground
import ua.raldara.shopapp.data.network.models.store.StoreContactInfo
import ua.raldara.shopapp.data.network.repository.AppDataRepository
import ua.raldara.shopapp.data.network.repository.MapRepository
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.presentation.model.shop.ShopModel

class OrderSuccessViewModel(
    private val appPreferences: AppPreferences,
    private val shopsRepository: MapRepository,
    private val appDataRepository: AppDataRepository,
) : BaseViewModel() {

    val shopsLiveData = MutableLiveData<ShopModel>()
    val storeContactInfoLiveData = MutableLiveData<StoreContactInfo>()

    /**
     * Both loads start here, so a screen that observes later still receives the latest posted
     * values.
     */
    init {
        getShopsList()
        loadStoreContactData()
    }

    /**
     * Asks for shops filtered only by the saved region code. It then keeps the shop whose id, as
     * text, equals the saved nearest shop id. If none matches, nothing is posted.
     */
    private fun getShopsList() {
        val nearestShopId = appPreferences.nearestShopId
        val nearestRegionCode = appPreferences.nearestRegionCode
        launchInBackground {
            shopsRepository.getShopList(
                null, null, null, null,
                nearestRegionCode, null, null
            ).either(failure::postValue) { shops ->
                shops.shops.find { it.id.toString() == nearestShopId }?.let {
                    shopsLiveData.postValue(it)
                }
                // Makes the success lambda return Unit rather than the nullable result of `?.let`.
                Unit
            }
        }
    }

    private fun loadStoreContactData() {
        // Runs in viewModelScope, so the request is cancelled when the view model is cleared. It
        // uses postValue because it runs on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            appDataRepository.getGeneralStoreContactInformation().either(failure::postValue) {
                storeContactInfoLiveData.postValue(it)
            }

        }
    }


}
