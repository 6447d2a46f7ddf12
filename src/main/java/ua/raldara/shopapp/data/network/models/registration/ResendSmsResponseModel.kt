/*
 * Resend result: message text, success flag and whether resend can be shown again.
 */
package ua.raldara.shopapp.data.network.models.registration

data class ResendSmsResponseModel(
    val message: String,
    val success: Boolean,
    val canShowResend: Boolean
)
