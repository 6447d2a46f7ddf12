/*
 * Maps the region shop-switcher response to NearestRegionsModel, passing the whole response, not
 * one nested field, to its converter.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.shopapp.data.network.models.checkout.GetRegionShopSwitcherResponseModel
import ua.raldara.shopapp.presentation.model.checkout.mhp.NearestRegionsModel

internal object GetRegionShopSwitcherDataMapper :
    (GetRegionShopSwitcherResponseModel) -> NearestRegionsModel {

    override fun invoke(response: GetRegionShopSwitcherResponseModel): NearestRegionsModel =
        NearestRegionsModel.convertFromNetworkResponse(response)
}
