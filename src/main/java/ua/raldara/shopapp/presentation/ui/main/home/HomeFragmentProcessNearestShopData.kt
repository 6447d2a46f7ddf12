/*
 * Turns a HomeFragment into a callback taking nullable NearestRegionsModel.ShopData and passing
 * it, null included, straight to the fragment's processNearestShopData.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.shopapp.presentation.model.checkout.mhp.NearestRegionsModel

private class HomeFragmentProcessNearestShopData(
    private val fragment: HomeFragment,
) : (NearestRegionsModel.ShopData?) -> Unit {
    override fun invoke(data: NearestRegionsModel.ShopData?) {
        fragment.processNearestShopData(data)
    }
}
