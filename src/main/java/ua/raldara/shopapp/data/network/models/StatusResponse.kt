package ua.raldara.shopapp.data.network.models

/**
 * Network model for a status response: a message and an integer status.
 */
data class StatusResponse(
    val message: String,
    val status: Int
)
