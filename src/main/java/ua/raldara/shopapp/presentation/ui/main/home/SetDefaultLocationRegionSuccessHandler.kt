/*
 * Hands the region list from the switcher request to the view model's
 * processNearestRegionsListData. It serves as the success branch during default-location setup.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.shopapp.presentation.model.checkout.mhp.NearestRegionsModel

internal class SetDefaultLocationRegionSuccessHandler(
    private val viewModel: HomeViewModel
) : (NearestRegionsModel) -> Unit {

    override fun invoke(regions: NearestRegionsModel) {
        viewModel.processNearestRegionsListData(regions)
    }
}
