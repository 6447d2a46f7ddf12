package ua.raldara.shopapp.data.network.models.checkout

import com.google.gson.annotations.SerializedName

/**
 * A delivery day: the label shown to the user and the value sent back when it is chosen.
 */
data class DayNetworkModel(
    @SerializedName("label")
    val label: String,
    @SerializedName("value")
    val value: String
)
