/*
 * Holds a support contact name and phone number, copied from the support network response.
 */
package ua.raldara.shopapp.presentation.model.support

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.support.SupportDataResponseModel

data class SupportModel(
    val phone: String,
    val name: String,
) {

    companion object : NetworkConverter<SupportDataResponseModel, SupportModel> {
        /**
         * Both fields are copied directly, with no null handling or formatting in between.
         */
        override fun convertFromNetworkResponse(response: SupportDataResponseModel): SupportModel {
            return SupportModel(
                phone = response.phone,
                name = response.name
            )
        }
    }
}
