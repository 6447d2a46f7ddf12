/*
 * Holds one page of ordered products: a nullable item list, a total count and the page info.
 */
package ua.raldara.shopapp.data.network.models.review

import com.google.gson.annotations.SerializedName
import ua.raldara.shopapp.data.network.models.page.PageInfoResponseModel

data class OrdersReviewResponseModel(
    @SerializedName("items")
    var items: List<OrderItemResponseModel>?,
    @SerializedName("total_count")
    var totalCount: Int,
    @SerializedName("page_info")
    val pageInfo: PageInfoResponseModel

)
