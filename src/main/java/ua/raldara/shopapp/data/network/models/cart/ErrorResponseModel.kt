/*
 * Holds a Gson-parsed cart item error: its message, an ItemErrorCode value and the saleable
 * quantity.
 */
package ua.raldara.shopapp.data.network.models.cart

import com.google.gson.annotations.SerializedName

data class ErrorResponseModel(
    @SerializedName("message") val message: String,
    @SerializedName("code") val code: ItemErrorCode,
    @SerializedName("saleable_qty") val saleableQty: Double
)
