/*
 * Pairs a minimum and a maximum price, each carrying its own regular and final amount.
 */
package ua.raldara.shopapp.data.network.models.products

import com.google.gson.annotations.SerializedName

data class PriceRangeResponseModel(
    @SerializedName("minimum_price") val minimumPrice: PriceResponseModel,
    @SerializedName("maximum_price") val maximumPrice: PriceResponseModel
)
