/*
 * Wraps the review list that Gson reads from the CustomerReviewsList key.
 */
package ua.raldara.shopapp.data.network.models.review

import com.google.gson.annotations.SerializedName

data class ReviewMainResponseModel(
    @SerializedName("CustomerReviewsList")
    var customerReviewsList: ReviewResponseModel
)
