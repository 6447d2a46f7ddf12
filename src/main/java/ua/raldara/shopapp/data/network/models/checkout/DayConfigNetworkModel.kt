/*
 * Pairs one delivery day with its list of time-interval strings, as read from JSON.
 */
package ua.raldara.shopapp.data.network.models.checkout

import com.google.gson.annotations.SerializedName

data class DayConfigNetworkModel(
    @SerializedName("intervals")
    val intervals: List<String>,
    @SerializedName("day")
    val day: DayNetworkModel
)
