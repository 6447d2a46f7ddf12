/*
 * Holds history orders read from the JSON key orders. Every parameter has a default, so the list
 * stays empty when that key is absent.
 */
package ua.raldara.shopapp.data.network.models.history

data class HistoryDetailsResponseModel(
    val orders: List<HistoryOrderResponseModel> = emptyList()
)
