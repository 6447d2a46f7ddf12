/*
 * Maps a network status message into a presentation model that keeps the text and one combined
 * success flag.
 */
package ua.raldara.shopapp.presentation.model.registration.crm_customer

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.registration.crm_custom.MessageDataNetworkModel

data class MessageDataModel(
    val message: String,
    val isSuccess: Boolean,
) {
    companion object : NetworkConverter<MessageDataNetworkModel, MessageDataModel> {
        override fun convertFromNetworkResponse(response: MessageDataNetworkModel): MessageDataModel {
            // A response marked both success and error counts as failure, since success needs
            // error false.
            return MessageDataModel(response.message, response.success && !response.error)
        }
    }
}
