/*
 * Holds one rating vote of a review, filled by Gson from the keys percent, rating_code, rating_id
 * and value.
 */
package ua.raldara.shopapp.data.network.models.review

import com.google.gson.annotations.SerializedName

data class RatingVotesItemReviewResponseModel(
    @SerializedName("percent")
    var percent: String,
    @SerializedName("rating_code")
    var ratingCode: String,
    @SerializedName("rating_id")
    var ratingId: Int,
    @SerializedName("value")
    var value: Float,
)
