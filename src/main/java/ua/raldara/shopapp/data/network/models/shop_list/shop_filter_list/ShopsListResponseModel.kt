/*
 * Reads the shopsList JSON array into a list of ShopDetailsResponseModel entries.
 */
package ua.raldara.shopapp.data.network.models.shop_list.shop_filter_list

import com.google.gson.annotations.SerializedName

data class ShopsListResponseModel(
    @SerializedName("shopsList")
    val data: List<ShopDetailsResponseModel>
)
