/*
 * Groups an order's money figures for the history response, reusing the money model from the
 * products package and the discount model from the cart package.
 */
package ua.raldara.shopapp.data.network.models.history

import com.google.gson.annotations.SerializedName
import ua.raldara.shopapp.data.network.models.cart.DiscountsResponseModel
import ua.raldara.shopapp.data.network.models.products.MoneyResponseModel

/**
 * Shipping and packing service are declared nullable, while grand total, subtotal and the discount
 * list are declared non-null.
 */
data class OrderTotalNetworkModel(
    @SerializedName("grand_total") val grandTotal: MoneyResponseModel,
    @SerializedName("subtotal") val subtotal: MoneyResponseModel,
    @SerializedName("discounts") val discounts: List<DiscountsResponseModel>,
    @SerializedName("total_shipping") val totalShipping: MoneyResponseModel?,
    @SerializedName("packing_service") val packingService: MoneyResponseModel?,
)
