/*
 * Holds one review as Gson reads it, with the like flag and the creation date both left as plain,
 * unparsed strings.
 */
package ua.raldara.shopapp.data.network.models.products

import com.google.gson.annotations.SerializedName

data class ReviewsResponseModel(
    @SerializedName("nickname") val nickname: String,
    @SerializedName("detail") val text: String,
    @SerializedName("is_like") val isLike: String,
    @SerializedName("created_at") val date : String
)
