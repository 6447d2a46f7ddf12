/*
 * A Gson wrapper: getShopsBrandList holds items, each brand with a title, an image, an optional
 * description and a position.
 */
package ua.raldara.shopapp.data.network.models.shop_list

import com.google.gson.annotations.SerializedName

/**
 * The "getShopsBrandList" page of shop brands.
 */
data class ShopsBrandListNetworkResponse(
    @SerializedName("getShopsBrandList")
    val data: BrandList
) {
    data class BrandList(
        @SerializedName("items")
        val items: List<Brand>
    )

    /**
     * position is read as it comes; nothing here sorts by it.
     */
    data class Brand(
        @SerializedName("title")
        val title: String,
        @SerializedName("image")
        val image: String,
        @SerializedName("description")
        val description: String?,
        @SerializedName("position")
        val position: Int
    )
}
