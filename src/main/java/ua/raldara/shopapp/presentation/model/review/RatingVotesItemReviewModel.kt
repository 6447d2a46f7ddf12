/*
 * Holds one rating vote on a review: its percent, rating code, rating id and score. The companion
 * converter fills them field by field from the network vote model, and since Kotlin has no
 * implicit numeric widening, the types on both sides must already match.
 */
package ua.raldara.shopapp.presentation.model.review

import com.google.gson.annotations.SerializedName

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.review.RatingVotesItemReviewResponseModel

data class RatingVotesItemReviewModel(
    @SerializedName("percent")
    var percent: String,
    @SerializedName("rating_code")
    var ratingCode: String,
    @SerializedName("rating_id")
    var ratingId: Int,
    @SerializedName("value")
    var value: Float
){
    companion object : NetworkConverter<RatingVotesItemReviewResponseModel, RatingVotesItemReviewModel>{
        override fun convertFromNetworkResponse(response: RatingVotesItemReviewResponseModel): RatingVotesItemReviewModel {
            return RatingVotesItemReviewModel(
                percent = response.percent,
                ratingCode = response.ratingCode,
                ratingId = response.ratingId,
                value = response.value
            )
        }
    }
}
