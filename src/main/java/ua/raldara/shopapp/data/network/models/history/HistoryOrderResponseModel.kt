/*
 * Describes one past order as Gson reads it from JSON. Each @SerializedName string must match the
 * server key, so a Kotlin property can be renamed freely but an annotation string cannot.
 */
package ua.raldara.shopapp.data.network.models.history

import com.google.gson.annotations.SerializedName
import ua.raldara.shopapp.data.network.models.products.ProductResponseModel

/**
 * The order's line items arrive under the key "items" and are parsed as ProductResponseModel, not
 * as ItemNetworkModel from this package.
 */
data class HistoryOrderResponseModel(
    @SerializedName("entity_id")
    val entityId: Int,
    @SerializedName("subtotal")
    val subTotal: Float = 0f,
    @SerializedName("discount_amount")
    val discountAmount: Int = 0,
    @SerializedName("shipping_city")
    val shippingCity: String? = null,
    @SerializedName("shipping_title")
    val shippingTitle: String? = null,
    @SerializedName("shipping_address")
    val shippingAddress: String? = null,
    @SerializedName("shipping_name")
    val shippingName: String? = null,
    @SerializedName("items")
    val products: List<ProductResponseModel>,
)
