/*
 * Reports the outcome of a resend-SMS request: a message, a success flag and whether the resend
 * option may still be shown. The defaults describe a success with no message.
 */
package ua.raldara.shopapp.presentation.model

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.registration.ResendSmsResponse

data class ResendCodeModel(
    val message: String = "",
    val success: Boolean = true,
    val canShowResend: Boolean = true
) {
    companion object : NetworkConverter<ResendSmsResponse, ResendCodeModel> {
        override fun convertFromNetworkResponse(response: ResendSmsResponse): ResendCodeModel {
            // Unwraps the nested resendSmsResponseModel and passes its fields positionally in
            // constructor order.
            return ResendCodeModel(
                response.resendSmsResponseModel.message,
                response.resendSmsResponseModel.success,
                response.resendSmsResponseModel.canShowResend
            )
        }
    }
}
