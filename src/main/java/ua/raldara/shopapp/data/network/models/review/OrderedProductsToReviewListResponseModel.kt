/*
 * Wraps the paged order list found under the top-level OrderedProductsToReviewList JSON key.
 */
package ua.raldara.shopapp.data.network.models.review

import com.google.gson.annotations.SerializedName

data class OrderedProductsToReviewListResponseModel(
    @SerializedName("OrderedProductsToReviewList")
    val orderedProductsToReviewList: OrdersReviewResponseModel
)
