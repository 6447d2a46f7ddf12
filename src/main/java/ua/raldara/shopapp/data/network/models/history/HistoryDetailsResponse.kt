/*
 * Wraps the order history details found under the JSON key customerOrdersList.
 */
package ua.raldara.shopapp.data.network.models.history

import com.google.gson.annotations.SerializedName

data class HistoryDetailsResponse(
    @SerializedName("customerOrdersList")
    val historyDetails: HistoryDetailsResponseModel
)
