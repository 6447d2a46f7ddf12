/*
 * Holds one page of orders to review for the presentation layer, built from the network model by
 * the companion converter. Items go through OrderItemModel's converter, while the total count and
 * page info are passed across unchanged, so pageInfo keeps its network type.
 */
package ua.raldara.shopapp.presentation.model.review

import com.google.gson.annotations.SerializedName

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.page.PageInfoResponseModel
import ua.raldara.shopapp.data.network.models.review.OrdersReviewResponseModel

data class OrdersReviewModel(
    @SerializedName("items")
    var items: List<OrderItemModel>?,
    @SerializedName("total_count")
    var totalCount: Int,
    @SerializedName("page_info")
    val pageInfo: PageInfoResponseModel
){
    companion object : NetworkConverter<OrdersReviewResponseModel, OrdersReviewModel> {
        override fun convertFromNetworkResponse(response: OrdersReviewResponseModel): OrdersReviewModel {
            return OrdersReviewModel(
                items = response.items?.let { OrderItemModel.convertFromNetworkResponse(it) },
                totalCount = response.totalCount,
                pageInfo = response.pageInfo
            )
        }
    }
}
