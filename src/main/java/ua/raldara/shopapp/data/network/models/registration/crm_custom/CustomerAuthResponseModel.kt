/*
 * Holds the result shared by the auth and registration wrappers. The token, secret, is_new flag
 * and event message are nullable, so callers must check them. Only message_data is declared
 * non-nullable.
 */
package ua.raldara.shopapp.data.network.models.registration.crm_custom

import com.google.gson.annotations.SerializedName
import ua.raldara.shopapp.data.network.models.EventMessageNetworkModel

data class CustomerAuthResponseModel(
    @SerializedName("is_new") val isNew: Boolean?,
    @SerializedName("token") val token: String?,
    @SerializedName("secret") val secret: String?,
    @SerializedName("message_data") val statusData: MessageDataNetworkModel,
    @SerializedName("event_message") val eventMessage: EventMessageNetworkModel?
)
