/*
 * Request body that carries only the phone number to send.
 */
package ua.raldara.shopapp.data.network.models.registration

data class SendPhoneRequestModel(
    val phone: String
)
