/*
 * Turns the region and shop switcher network response into a presentation model that holds an
 * optional list of regions and an optional list of shops. The outer companion reads only the first
 * entry of the response data list and converts its region list and shop list. The nested
 * RegionData and ShopData converters copy each field one for one.
 */
package ua.raldara.shopapp.presentation.model.checkout.mhp

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.checkout.GetRegionShopSwitcherResponseModel

data class NearestRegionsModel(
    val regions: List<RegionData>?,
    val shops: List<ShopData>?,
) {

    companion object : NetworkConverter<GetRegionShopSwitcherResponseModel, NearestRegionsModel> {

        override fun convertFromNetworkResponse(response: GetRegionShopSwitcherResponseModel): NearestRegionsModel {
            // getOrNull(0) yields null instead of throwing on an empty list, and any entries after
            // the first are ignored.
            val regionShopSwitcherData = response.getRegionShopSwitcherData.getOrNull(0)
            val regionData = regionShopSwitcherData?.regionListData?.let {
                RegionData.convertFromNetworkResponse(it)
            }

            // Looks up index 0 again rather than reusing regionShopSwitcherData, which gives the
            // same entry, so both lists come from one entry.
            val shopData = response.getRegionShopSwitcherData.getOrNull(0)?.shopListData?.let {
                ShopData.convertFromNetworkResponse(it)
            }

            return NearestRegionsModel(regionData, shopData)
        }
    }

    data class RegionData(
        val name: String,
        val code: String,
    ) {

        companion object : NetworkConverter<GetRegionShopSwitcherResponseModel.GetRegionShopSwitcherDataResponseModel.RegionDataResponseModel, RegionData> {

            override fun convertFromNetworkResponse(response: GetRegionShopSwitcherResponseModel.GetRegionShopSwitcherDataResponseModel.RegionDataResponseModel): RegionData {
                return RegionData(
                    name = response.name,
                    code = response.code,
                )
            }
        }
    }

    /**
     * Coordinates stay strings as received, and regionName is the only var, so it can be filled in
     * or replaced after conversion.
     */
    data class ShopData(
        val entityId: String,
        val latitude: String,
        val longitude: String,
        val name: String,
        val region: String,
        var regionName: String?,
    ) {

        companion object : NetworkConverter<GetRegionShopSwitcherResponseModel.GetRegionShopSwitcherDataResponseModel.ShopDataResponseModel, ShopData> {

            override fun convertFromNetworkResponse(response: GetRegionShopSwitcherResponseModel.GetRegionShopSwitcherDataResponseModel.ShopDataResponseModel): ShopData {
                return ShopData(
                    entityId = response.entityId,
                    latitude = response.latitude,
                    longitude = response.longitude,
                    name = response.name,
                    region = response.region,
                    regionName = response.regionName,
                )
            }
        }
    }
}
