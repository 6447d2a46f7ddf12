/*
 * Unwraps the JSON key estimateDeliveryTime and exposes it under the Kotlin name result.
 */
package ua.raldara.shopapp.data.network.models.checkout

import com.google.gson.annotations.SerializedName

data class EstimateDeliveryTimeResponseModel(
    @SerializedName("estimateDeliveryTime")
    val result: EstimateDeliveryTimeNetworkModel
)
