/*
 * Gson maps a region and shop switcher response onto these nested data classes: a top-level list
 * of entries, each holding a code, a title, and the regions and shops that belong to it.
 */
package ua.raldara.shopapp.data.network.models.checkout

import com.google.gson.annotations.SerializedName

data class GetRegionShopSwitcherResponseModel(
    @SerializedName("getRegionShopSwitcherData") val getRegionShopSwitcherData: List<GetRegionShopSwitcherDataResponseModel>,
) {
    /**
     * Each entry's title is declared Any, so Gson fills it with whatever JSON type arrives.
     */
    data class GetRegionShopSwitcherDataResponseModel(
        @SerializedName("code") val code: String,
        @SerializedName("title") val title: Any,
        @SerializedName("regionListData") val regionListData: List<RegionDataResponseModel>,
        @SerializedName("shopListData") val shopListData: List<ShopDataResponseModel>,
    ) {
        data class RegionDataResponseModel(
            @SerializedName("name") val name: String,
            @SerializedName("code") val code: String,
        )
        /**
         * Coordinates arrive as strings, and only regionName is declared nullable.
         */
        data class ShopDataResponseModel(
            @SerializedName("entity_id") val entityId: String,
            @SerializedName("latitude") val latitude: String,
            @SerializedName("longitude") val longitude: String,
            @SerializedName("name") val name: String,
            @SerializedName("region") val region: String,
            @SerializedName("region_name") val regionName: String?,
        )
    }
}
