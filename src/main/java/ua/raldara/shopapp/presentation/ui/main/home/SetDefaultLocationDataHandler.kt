/*
 * Applies a chosen default shop. It writes its region code, region name and shop id into
 * preferences, then requests region-shop switcher data through the cart repository, and finally
 * signals that the default location has been set.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import timber.log.Timber
import ua.raldara.shopapp.presentation.model.checkout.mhp.NearestRegionsModel

internal class SetDefaultLocationDataHandler(
    private val viewModel: HomeViewModel
) : (NearestRegionsModel.ShopData) -> Unit {

    override fun invoke(data: NearestRegionsModel.ShopData) {
        viewModel.appPreferences.run {
            nearestRegionCode = data.region
            nearestRegionName = data.regionName
            nearestShopId = data.entityId
        }
        // The request runs inside a non-suspending function, so its Either is handled before the
        // completion flag below is posted.
        viewModel.cartRepository.getRegionShopSwitcherData()
            .either(
                SetDefaultLocationRegionFailureHandler(viewModel.failure),
                SetDefaultLocationRegionSuccessHandler(viewModel)
            )
        Timber.tag("HomeFragment").d("Setting default location finished")
        // Posted as true whether the switcher request failed or succeeded.
        viewModel.defaultLocationSetLiveData.postValue(true)
    }
}
