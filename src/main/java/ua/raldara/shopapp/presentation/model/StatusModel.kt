/*
 * Converts a network StatusResponse into a StatusModel through the companion converter, keeping
 * the message and turning the numeric status into a flag.
 */
package ua.raldara.shopapp.presentation.model

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.StatusResponse

data class StatusModel(
    val message: String,
    val status: Boolean
) {
    companion object : NetworkConverter<StatusResponse, StatusModel> {
        override fun convertFromNetworkResponse(response: StatusResponse): StatusModel {
            with(response) {
                // Only a status of exactly 1 is true; 0, 2 or any other value gives false.
                return StatusModel(message = message, status = status == 1)
            }
        }
    }
}
