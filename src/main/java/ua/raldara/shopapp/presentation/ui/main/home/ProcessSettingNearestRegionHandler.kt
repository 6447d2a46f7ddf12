/*
 * Forwards nearest-region data to processNearestRegionsListData on the view model, the same method
 * the region-shop-switcher handler calls.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.shopapp.presentation.model.checkout.mhp.NearestRegionsModel

class ProcessSettingNearestRegionHandler(
    private val receiver: HomeViewModel
) : (NearestRegionsModel) -> Unit {
    override fun invoke(p0: NearestRegionsModel) {
        receiver.processNearestRegionsListData(p0)
    }
}
