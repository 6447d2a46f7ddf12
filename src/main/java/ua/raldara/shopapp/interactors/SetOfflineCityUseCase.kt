/*
 * Stores a region code and name as the nearest location and sets nearestShopId to null, so no shop
 * is kept with them.
 */
package ua.raldara.shopapp.interactors

import ua.raldara.shopapp.data.storage.AppPreferences

class SetOfflineCityUseCase(
    private val appPreferences: AppPreferences,
) {

    operator fun invoke(regionCode: String, regionName: String) {
        appPreferences.apply {
            nearestShopId = null
            nearestRegionCode = regionCode
            nearestRegionName = regionName
        }
    }
}
