/*
 * Converts a customer auth network response into a presentation model, delegating the status data
 * and the optional event message to their own companion converters.
 */
package ua.raldara.shopapp.presentation.model.registration.crm_customer

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.registration.crm_custom.CustomerAuthResponseModel
import ua.raldara.shopapp.presentation.model.EventMessageModel

data class AuthModel(
    val isNew: Boolean,
    val token: String,
    val secret: String,
    val data: MessageDataModel,
    val eventMessage: EventMessageModel?,
) {
    companion object : NetworkConverter<CustomerAuthResponseModel, AuthModel> {
        override fun convertFromNetworkResponse(response: CustomerAuthResponseModel): AuthModel {
            // A null isNew becomes false, a null token or secret becomes an empty string, and a
            // missing event message stays null.
            return AuthModel(
                response.isNew ?: false,
                response.token ?: "",
                response.secret ?: "",
                MessageDataModel.convertFromNetworkResponse(response.statusData),
                response.eventMessage?.let { EventMessageModel.convertFromNetworkResponse(it) })
        }
    }
}
