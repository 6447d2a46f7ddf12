/*
 * Copies a registration field description from its network model one field at a time, adding no
 * defaults or checks.
 */
package ua.raldara.shopapp.presentation.model.registration.crm_customer

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.registration.crm_custom.RegistrationFieldNetworkModel

data class RegistrationFieldModel(
    val code: String,
    val defaultValue: String,
    val isRequired: Boolean,
    val title: String,
) {
    companion object : NetworkConverter<RegistrationFieldNetworkModel, RegistrationFieldModel> {
        override fun convertFromNetworkResponse(response: RegistrationFieldNetworkModel): RegistrationFieldModel {
            // The arguments are positional, so they must stay in constructor order: code,
            // defaultValue, isRequired, title.
            return RegistrationFieldModel(
                response.code,
                response.defaultValue,
                response.isRequired,
                response.title
            )
        }
    }
}
