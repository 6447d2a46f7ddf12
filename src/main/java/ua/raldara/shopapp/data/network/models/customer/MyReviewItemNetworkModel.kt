/*
 * Describes one review from the customer's list. The nickname, summary, text, average rating and
 * creation time are kept as received, with createdAt left as an unparsed string. The per-criterion
 * ratings and the reviewed product are parsed into their own network models.
 */
package ua.raldara.shopapp.data.network.models.customer

import com.google.gson.annotations.SerializedName

data class MyReviewItemNetworkModel(
    @SerializedName("nickname") val nickname: String,
    @SerializedName("summary") val summary: String,
    @SerializedName("text") val text: String,
    @SerializedName("average_rating") val averageRating: Float,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("ratings_breakdown") val ratingsBreakdown: List<RatingBreakdownNetworkModel>,
    @SerializedName("product") val product: RatingProductNetworkModel
)
