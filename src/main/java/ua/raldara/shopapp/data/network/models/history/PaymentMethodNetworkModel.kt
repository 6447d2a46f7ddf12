package ua.raldara.shopapp.data.network.models.history

import com.google.gson.annotations.SerializedName

/**
 * A payment method of an order; name is the title shown in the order details.
 */
data class PaymentMethodNetworkModel(
    @SerializedName("name")
    val name: String
)
