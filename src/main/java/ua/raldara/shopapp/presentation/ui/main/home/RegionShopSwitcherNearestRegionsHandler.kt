/*
 * Forwards nearest-region data to processNearestRegionsListData on the view model, so both
 * nearest-region handlers end in the same method.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.shopapp.presentation.model.checkout.mhp.NearestRegionsModel

class RegionShopSwitcherNearestRegionsHandler(
    private val receiver: HomeViewModel
) : (NearestRegionsModel) -> Unit {
    override fun invoke(p0: NearestRegionsModel) {
        receiver.processNearestRegionsListData(p0)
    }
}
