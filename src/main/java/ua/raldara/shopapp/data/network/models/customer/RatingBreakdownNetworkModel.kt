/*
 * Carries one named rating entry from JSON, with value and is_like both read as plain strings.
 */
package ua.raldara.shopapp.data.network.models.customer

import com.google.gson.annotations.SerializedName

data class RatingBreakdownNetworkModel(
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("is_like")
    val isLike: String,
)
