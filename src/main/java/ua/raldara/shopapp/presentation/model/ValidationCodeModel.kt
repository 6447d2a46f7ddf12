/*
 * Flattens a ValidateSmsCodeResponse into a ValidationCodeModel through the companion converter,
 * lifting the nested customer token and secret next to a success flag.
 */
package ua.raldara.shopapp.presentation.model

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.registration.ValidateSmsCodeResponse

data class ValidationCodeModel(
    val success: Boolean,
    val token: String,
    val secret: String
) {
    companion object : NetworkConverter<ValidateSmsCodeResponse, ValidationCodeModel> {
        override fun convertFromNetworkResponse(response: ValidateSmsCodeResponse): ValidationCodeModel {
            with(response.validateSmsCodeResponseModel) {
                return ValidationCodeModel(
                    success = this.success == "1",
                    token = customerToken.token,
                    secret = customerToken.secret)
            }
        }
    }
}
