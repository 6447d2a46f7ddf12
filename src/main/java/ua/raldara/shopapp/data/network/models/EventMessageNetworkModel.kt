package ua.raldara.shopapp.data.network.models

/**
 * Network model for an event message, made of a title and its content.
 */
data class EventMessageNetworkModel(
    val content: String,
    val title: String
)
