package ua.raldara.shopapp.data.network.models.checkout

import com.google.gson.annotations.SerializedName

/**
 * An HTTP header the payment page must be requested with.
 */
data class HeaderResponseModel(
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: String
)
