/*
 * Holds one product line of an order-history response, which Gson fills using the snake_case keys
 * named in each annotation.
 */
package ua.raldara.shopapp.data.network.models.history

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Price is parsed as a BigDecimal and quantity as a Float, so fractional quantities can be
 * represented.
 */
data class OrderItemNetworkModel(
    @SerializedName("id") val id: String,
    @SerializedName("product_sku") val sku: String,
    @SerializedName("price") val price: BigDecimal,
    @SerializedName("quantity_ordered") val quantity: Float,
    @SerializedName("product_image") val image: String,
    @SerializedName("product_name") val name: String
)
