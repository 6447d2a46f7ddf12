/*
 * Converts a registration data response into a list of fields plus a status message, using each
 * item's own companion converter.
 */
package ua.raldara.shopapp.presentation.model.registration.crm_customer

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.registration.crm_custom.CustomerRegistrationDataResponseModel

data class RegistrationDataModel(
    val fields: List<RegistrationFieldModel>,
    val data: MessageDataModel,
) {
    companion object : NetworkConverter<CustomerRegistrationDataResponseModel, RegistrationDataModel> {
        override fun convertFromNetworkResponse(response: CustomerRegistrationDataResponseModel): RegistrationDataModel {
            // Fields keep the response order, and an empty response list gives an empty fields
            // list.
            return RegistrationDataModel(
                response.fields.map { RegistrationFieldModel.convertFromNetworkResponse(it) },
                MessageDataModel.convertFromNetworkResponse(response.data)
            )
        }
    }
}
