/*
 * Loads two independent pieces of filter-screen data on request. Each fetch runs its repository
 * call inside launchInBackground. It then routes the result through either: a failure goes to
 * `failure`, and a success goes to this class's own LiveData.
 */
package ua.raldara.shopapp.presentation.ui.shops_map.filters

import androidx.lifecycle.MutableLiveData
import ua.raldara.core.viewmodel.BaseViewModel
import ua.raldara.shopapp.core.extensions.launchInBackground
import ua.raldara.shopapp.data.network.repository.MapRepository
import ua.raldara.shopapp.presentation.model.screens.MessageBlockModel
import ua.raldara.shopapp.presentation.model.shop.ShopBrandModel

class ShopFiltersViewModel(private val mapsRepository: MapRepository) :
    BaseViewModel() {

    val onlineDataLiveData = MutableLiveData<MessageBlockModel>()
    val brands = MutableLiveData<List<ShopBrandModel>>()

    fun fetchOnlineHint() {
        launchInBackground {
            // postValue rather than setValue lets the result be delivered from the background
            // block; observers receive it later on the main thread.
            mapsRepository.getOnlineFilterHint()
                .either(failure::postValue, onlineDataLiveData::postValue)
        }
    }

    fun fetchBrands() {
        launchInBackground {
            mapsRepository.getBrands()
                .either(failure::postValue, brands::postValue)
        }
    }
}
