/*
 * Pairs a regular amount with a final amount, each having a currency and a string value.
 */
package ua.raldara.shopapp.data.network.models.products

import com.google.gson.annotations.SerializedName

data class PriceResponseModel(
    @SerializedName("regular_price") val regularPrice : MoneyResponseModel,
    @SerializedName("final_price") val finalPrice : MoneyResponseModel
)
