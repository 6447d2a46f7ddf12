/*
 * Holds one page of orders along with its paging info, reading the JSON key items into orders.
 */
package ua.raldara.shopapp.data.network.models.history

import com.google.gson.annotations.SerializedName
import ua.raldara.shopapp.data.network.models.page.PageInfoResponseModel

data class CustomerOrdersListNetworkModel(
    @SerializedName("items")
    val orders: List<OrderNetworkModel>,
    @SerializedName("page_info")
    val pageInfo: PageInfoResponseModel
)
