/*
 * Wraps the resend payload that Gson reads from the "resendSms" JSON key.
 */
package ua.raldara.shopapp.data.network.models.registration

import com.google.gson.annotations.SerializedName

data class ResendSmsResponse(
    @SerializedName("resendSms")
    val resendSmsResponseModel: ResendSmsResponseModel
)
