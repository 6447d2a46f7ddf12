/*
 * Wraps the details of a single order, which Gson reads from the JSON key customerOrder.
 */
package ua.raldara.shopapp.data.network.models.history

import com.google.gson.annotations.SerializedName

data class OrderHistoryDetailsResponseModel(

    @SerializedName("customerOrder")
    val customerOrder: CustomerOrderNetworkModel,
)
