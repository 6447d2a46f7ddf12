/*
 * Wraps the list of ordered products awaiting review for the presentation layer. The companion
 * converter passes the response's nested listing to OrdersReviewModel's converter and stores the
 * result in the single field.
 */
package ua.raldara.shopapp.presentation.model.review

import com.google.gson.annotations.SerializedName

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.review.OrderedProductsToReviewListResponseModel

data class OrderedProductsToReviewListModel(
    @SerializedName("OrderedProductsToReviewList")
    val orderedProductsToReviewList: OrdersReviewModel
){
    /**
     * Because the companion implements NetworkConverter, callers convert by class name without
     * creating an instance.
     */
    companion object : NetworkConverter<OrderedProductsToReviewListResponseModel, OrderedProductsToReviewListModel> {
        override fun convertFromNetworkResponse(response: OrderedProductsToReviewListResponseModel): OrderedProductsToReviewListModel {
            return OrderedProductsToReviewListModel(
                OrdersReviewModel.convertFromNetworkResponse(response.orderedProductsToReviewList)
            )
        }
    }
}
