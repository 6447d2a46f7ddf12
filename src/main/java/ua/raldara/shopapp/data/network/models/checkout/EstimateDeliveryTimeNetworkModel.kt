/*
 * Carries a delivery estimate: the allowed shipping method names, an isNowAvailable flag, and one
 * config entry per day with its intervals.
 */
package ua.raldara.shopapp.data.network.models.checkout

import com.google.gson.annotations.SerializedName

data class EstimateDeliveryTimeNetworkModel(
    @SerializedName("allowedShippingMethods")
    val allowedShippingMethods: List<String>,
    @SerializedName("isNowAvailable")
    val isNowAvailable: Boolean,
    @SerializedName("daysConfig")
    val daysConfig: List<DayConfigNetworkModel>
)
