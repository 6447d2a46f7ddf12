/*
 * Unwraps the send-phone payload that Gson reads from the "sendPhone" JSON key.
 */
package ua.raldara.shopapp.data.network.models.registration

import com.google.gson.annotations.SerializedName

data class SendPhoneResponse(
    @SerializedName("sendPhone")
    val sendPhone: SendPhoneResponseModel
)
