/*
 * Holds a single integer rating value that Gson reads.
 */
package ua.raldara.shopapp.data.network.models.products

import com.google.gson.annotations.SerializedName

data class RatingNetworkModel(
    @SerializedName("value") val value : Int
)
