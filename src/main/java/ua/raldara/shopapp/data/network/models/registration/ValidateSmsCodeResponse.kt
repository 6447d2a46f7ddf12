/*
 * Unwraps the code-validation payload that Gson reads from the "validateSmsCode" JSON key.
 */
package ua.raldara.shopapp.data.network.models.registration

import com.google.gson.annotations.SerializedName

data class ValidateSmsCodeResponse(
    @SerializedName("validateSmsCode")
    val validateSmsCodeResponseModel: ValidateSmsCodeResponseModel
)
