package ua.raldara.shopapp.data.network.models.history

/**
 * Written into the customerOrdersList filter as entity_id:{eq:"<id>"}.
 */
data class HistoryDetailsRequestModel(
    val eq: String
)
