/*
 * Holds the registration form: the field definitions to show, plus the status message that comes
 * with them.
 */
package ua.raldara.shopapp.data.network.models.registration.crm_custom

import com.google.gson.annotations.SerializedName

data class CustomerRegistrationDataResponseModel(
    @SerializedName("fields") val fields: List<RegistrationFieldNetworkModel>,
    @SerializedName("message_data") val data: MessageDataNetworkModel
)
