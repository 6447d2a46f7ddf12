/*
 * Describes one line item of an offline order as Gson reads it from JSON, with each property
 * filled from the snake_case key named in its SerializedName annotation.
 */
package ua.raldara.shopapp.data.network.models.history

import com.google.gson.annotations.SerializedName

/**
 * Money, quantity and price values stay as strings, so any arithmetic on them needs parsing
 * elsewhere.
 */
data class OfflineItemNetworkModel(

    @SerializedName("id")
    val id: Int,

    @SerializedName("money_sum")
    val moneySum: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("quantity")
    val quantity: String,

    @SerializedName("sale_price")
    val salePrice: String,

    @SerializedName("sale_price_before_discount")
    val salePriceBeforeDiscount: String,

    @SerializedName("sale_amount")
    val saleAmount: String,

    @SerializedName("sale_amount_before_discount")
    val saleAmountBeforeDiscount: String,

    @SerializedName("weight_unit")
    val weightUnit: String,

    @SerializedName("image")
    val image: String,
)
