/*
 * Gson fills this class from a JSON payment response, reading each field from the key in its
 * SerializedName annotation.
 */
package ua.raldara.shopapp.data.network.models.checkout

import com.google.gson.annotations.SerializedName

/**
 * The three URL fields and headers are nullable, so the JSON may omit them.
 */
data class PaymentInformationAfterPlaceOrderResponseModel(
    @SerializedName("type")
    val type: String,
    @SerializedName("data")
    val data: String,
    @SerializedName("signature")
    val signature: String,
    @SerializedName("payment_url")
    val payment_url: String,
    @SerializedName("back_url")
    val back_url: String?,
    @SerializedName("failure_url")
    val failure_url: String?,
    @SerializedName("success_url")
    val success_url: String?,
    @SerializedName("headers")
    val headers: List<HeaderResponseModel>?
)
