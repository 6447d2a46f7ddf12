/*
 * Gson maps the response under the setNearRegionShopData key to a single payload. The payload
 * holds the selected shop, the region with its shop list, and the shipping method code and title.
 * The shop and region entries reuse the nested models of GetRegionShopSwitcherResponseModel, so
 * both responses deserialize into the same shapes.
 */
package ua.raldara.shopapp.data.network.models.checkout

import com.google.gson.annotations.SerializedName

data class NearRegionShopDataResponseModel(
    @SerializedName("setNearRegionShopData") val setNearRegionShopData: SetNearRegionShopData,
) {
    data class SetNearRegionShopData(
        @SerializedName("shopData") val shopData: ShopDataWrapper,
        @SerializedName("regionData") val regionData: RegionDataWrapper,
        @SerializedName("shippingMethod") val shippingMethod: String,
        @SerializedName("shippingMethodTitle") val shippingMethodTitle: String,
    ) {
        data class ShopDataWrapper(
            @SerializedName("shop") val shop: GetRegionShopSwitcherResponseModel.GetRegionShopSwitcherDataResponseModel.ShopDataResponseModel,
        )

        /**
         * Here shops uses the same element type as ShopDataWrapper.shop, so a region's shops and
         * the single selected shop share one model.
         */
        data class RegionDataWrapper(
            @SerializedName("region") val region: GetRegionShopSwitcherResponseModel.GetRegionShopSwitcherDataResponseModel.RegionDataResponseModel,
            @SerializedName("shops") val shops: List<GetRegionShopSwitcherResponseModel.GetRegionShopSwitcherDataResponseModel.ShopDataResponseModel>,
        )
    }
}
