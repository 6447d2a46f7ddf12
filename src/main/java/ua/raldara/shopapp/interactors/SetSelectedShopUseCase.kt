/*
 * Stores a chosen shop id with its region code and name as the nearest location, writing all three
 * preference fields together.
 */
package ua.raldara.shopapp.interactors

import ua.raldara.shopapp.data.storage.AppPreferences

class SetSelectedShopUseCase(
    private val appPreferences: AppPreferences,
) {

    operator fun invoke(shopId: String, regionCode: String, regionName: String) {
        appPreferences.apply {
            nearestShopId = shopId
            nearestRegionCode = regionCode
            nearestRegionName = regionName
        }
    }
}
