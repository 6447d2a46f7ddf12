/*
 * One discount entry from JSON, pairing a label with an amount.
 */
package ua.raldara.shopapp.data.network.models.cart

import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable.
 */
data class DiscountsResponseModel(
    @SerializedName ("label")
    val label: String?,
    @SerializedName ("amount")
    val amount: ValuedPriceResponseModel?
)
