/*
 * Describes one filtered page of shops as Gson reads it: the city, the shop items, paging info and
 * a total count.
 */
package ua.raldara.shopapp.data.network.models.shop_list.shop_filter_list

import com.google.gson.annotations.SerializedName
import ua.raldara.shopapp.data.network.models.checkout.CityItemResponseModel
import ua.raldara.shopapp.data.network.models.page.PageInfoResponseModel
import ua.raldara.shopapp.data.network.models.shop_list.ShopResponseModel

data class ShopFilterListWrapperRequestModel(
    @SerializedName("city")
    val city: CityItemResponseModel?,
    @SerializedName("items")
    val items: List<ShopResponseModel>?,
    @SerializedName("page_info")
    val pageInfoResponseModel: PageInfoResponseModel?,
    @SerializedName("total_count")
    val totalCount: Int
)
