/*
 * Function object that hands each nearest regions model to the checkout fragment's
 * handleNearestRegion without changing it.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout

import ua.raldara.shopapp.presentation.model.checkout.mhp.NearestRegionsModel

class CheckoutNearestRegionHandler(private val fragment: CheckoutFragment) : (NearestRegionsModel) -> Unit  {

    override fun invoke(model: NearestRegionsModel) {
        fragment.handleNearestRegion(model)
    }
}
