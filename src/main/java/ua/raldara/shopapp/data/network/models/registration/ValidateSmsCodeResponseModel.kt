/*
 * Validation result where success arrives as a string and "customer_token" maps to a nested token
 * object.
 */
package ua.raldara.shopapp.data.network.models.registration

import com.google.gson.annotations.SerializedName

data class ValidateSmsCodeResponseModel(
    @SerializedName("success")
    val success: String,
    @SerializedName("customer_token")
    val customerToken: ValidateSmsTokenResponseModel
)
