/*
 * Passes a nearest-region shop to the view model's processSettingNearestRegion, so a
 * function-typed handler can take the place of a lambda.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.shopapp.presentation.model.checkout.mhp.NearestRegionsModel

internal class SetNearRegionDataHandler(private val viewModel: HomeViewModel) :
    (NearestRegionsModel.ShopData) -> Unit {

    override fun invoke(data: NearestRegionsModel.ShopData) {
        viewModel.processSettingNearestRegion(data)
    }
}
