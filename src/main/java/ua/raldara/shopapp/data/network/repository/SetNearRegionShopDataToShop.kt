/*
 * Pulls the shop out of the nested setNearRegionShopData.shopData.shop path in the response and
 * converts it to NearestRegionsModel.ShopData, discarding the rest.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.shopapp.data.network.models.checkout.NearRegionShopDataResponseModel
import ua.raldara.shopapp.presentation.model.checkout.mhp.NearestRegionsModel

object SetNearRegionShopDataToShop : (NearRegionShopDataResponseModel) -> NearestRegionsModel.ShopData {

    override fun invoke(it: NearRegionShopDataResponseModel) = NearestRegionsModel.ShopData.convertFromNetworkResponse(it.setNearRegionShopData.shopData.shop)

}
