/*
 * Carries the cart's price breakdown, mapping each snake_case JSON key to a camelCase property
 * through SerializedName.
 */
package ua.raldara.shopapp.data.network.models.cart

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the response yields null, and "package" is read
 * into packaging because package is a Kotlin keyword.
 */
data class CartPriceResponseModel(
    @SerializedName("price")
    val price: ValuedPriceResponseModel?,
    @SerializedName("grand_total")
    val grandTotal: ValuedPriceResponseModel?,
    @SerializedName("discounts")
    val discounts: List<DiscountsResponseModel>?,
    @SerializedName("subtotal_including_tax")
    val subtotalIncludingTax: ValuedPriceResponseModel?,
    @SerializedName("subtotal_with_discount_excluding_tax")
    val subtotalWithDiscounts: ValuedPriceResponseModel?,
    @SerializedName("total_item_discount")
    val totalItemDiscount: ValuedPriceResponseModel?,
    @SerializedName("package")
    val packaging: PackageResponseModel?
)
