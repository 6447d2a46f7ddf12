/*
 * Holds the shop data of the map screens. getShops posts a city's shops to shopsLiveData, and
 * selectShop writes the customer's choice to preferences, which selectedShopId reads back. Cities
 * are paged: getCitiesWithShops resets the query and a generation counter, getNextCitiesPage asks
 * for the page after the last one loaded, and loadCities appends each page to those already held.
 * The query, counter and loaded list are shared with background work and touched only under the
 * view model's lock, and a page is published only if no newer search started meanwhile.
 */
package ua.raldara.shopapp.presentation.ui.shops_map

import android.location.Location
import androidx.lifecycle.MutableLiveData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ua.raldara.core.viewmodel.BaseViewModel
import ua.raldara.shopapp.core.extensions.launchInBackground
import ua.raldara.shopapp.data.network.repository.MapRepository
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.interactors.SetSelectedShopUseCase
import ua.raldara.shopapp.presentation.model.city_with_shops.CityWithShopWrapperModel
import ua.raldara.shopapp.presentation.model.city_with_shops.CityWithShopsModel
import ua.raldara.shopapp.presentation.model.shop.ShopModel
import ua.raldara.shopapp.presentation.model.shop.ShopsWithCurrentCity

/**
 * The shops of a city for the shops map, the shop the customer picks there, and the cities that
 * have shops, page after page.
 */
class ShopsViewModel : BaseViewModel(), KoinComponent {

    private val mapRepository: MapRepository by inject()
    private val appPreferences: AppPreferences by inject()
    private val setSelectedShopUseCase: SetSelectedShopUseCase by inject()

    val shopsLiveData = MutableLiveData<ShopsWithCurrentCity>()

    /**
     * Every city loaded for the current query, with the paging of the last page.
     */
    val citiesWithShopsLiveData = MutableLiveData<CityWithShopWrapperModel>()
    /**
     * The query and generation read by loadCities; the generation grows with every new search, and
     * loadedCities stays null until the first page of the current query arrives, so
     * getNextCitiesPage does nothing before then.
     */
    private var citiesQuery = ""
    private var citiesGeneration = 0
    private var loadedCities: CityWithShopWrapperModel? = null

    /**
     * The shops of regionCode, or of the selected shop's region when it is null, with their distance
     * from location when it is known.
     */
    fun getShops(regionCode: String? = appPreferences.nearestRegionCode, location: Location? = null) {
        // Results and failures use postValue, which hands them from the background block to
        // observers on the main thread.
        launchInBackground {
            mapRepository.getShopList(null, null, location?.latitude, location?.longitude, regionCode, null, null)
                .either(failure::postValue) { shopsLiveData.postValue(it) }
        }
    }

    val selectedShopId: String?
        get() = appPreferences.nearestShopId

    fun selectShop(shop: ShopModel) {
        setSelectedShopUseCase(shop.id.toString(), shop.cityCode, shop.cityLabel)
        appPreferences.isOfflineShop = !shop.online
    }

    /**
     * A search starts the list again for its query; the first load is kept when the screen is
     * recreated.
     */
    fun getCitiesWithShops(query: String, isSearch: Boolean = false) {
        // Assigning the current value again re-delivers the kept list to observers without a
        // request.
        if (!isSearch && citiesWithShopsLiveData.value != null) {
            citiesWithShopsLiveData.value = citiesWithShopsLiveData.value
            return
        }
        // Resetting under the lock makes any page still loading for the old query fail the
        // generation check in loadCities.
        synchronized(this) {
            citiesQuery = query
            citiesGeneration++
            loadedCities = null
        }
        // Pages start at 1, with no earlier cities to append to.
        loadCities(1, emptyList())
    }

    fun getNextCitiesPage() {
        // loadedCities changes only when a page arrives, so calls made before then ask for the
        // same next page again.
        val loaded = synchronized(this) { loadedCities } ?: return
        loadCities(loaded.currentPage + 1, loaded.cities)
    }

    private fun loadCities(page: Int, loaded: List<CityWithShopsModel>) {
        // Captured before the request, so the response is matched against the search that asked
        // for it.
        val (query, generation) = synchronized(this) { citiesQuery to citiesGeneration }
        launchInBackground {
            mapRepository.getCitiesWithShops(query, page).either(failure::postValue) {
                // The new page is appended to the cities passed in: with 20 loaded and 20 more
                // returned, 40 are posted, with the paging fields of the newest page.
                val cities = it.copy(cities = loaded + it.cities)
                synchronized(this@ShopsViewModel) {
                    // A response for an older search, such as a short query followed by a longer
                    // one, is dropped so it cannot overwrite the newer list.
                    if (generation == citiesGeneration) {
                        loadedCities = cities
                        citiesWithShopsLiveData.postValue(cities)
                    }
                }
            }
        }
    }
}
