/*
 * Wraps a customer's review list for the presentation layer. The companion converter passes the
 * response's nested list to ReviewModel's converter, so a single call converts both levels.
 */
package ua.raldara.shopapp.presentation.model.review

import com.google.gson.annotations.SerializedName

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.review.ReviewMainResponseModel

data class ReviewMainModel(
    @SerializedName("CustomerReviewsList")
    var customerReviewsList: ReviewModel
){
    companion object : NetworkConverter<ReviewMainResponseModel, ReviewMainModel> {
        override fun convertFromNetworkResponse(response: ReviewMainResponseModel): ReviewMainModel {
            return ReviewMainModel(
                customerReviewsList = ReviewModel.convertFromNetworkResponse(response.customerReviewsList)
            )
        }
    }
}
