/*
 * Unwraps the ShopsFilterList key of a response; data stays null when Gson finds no such key.
 */
package ua.raldara.shopapp.data.network.models.shop_list.shop_filter_list

import com.google.gson.annotations.SerializedName

data class ShopFilterListGlobalWrapperRequestModel(
    @SerializedName("ShopsFilterList")
    val data: ShopFilterListWrapperRequestModel?
)
