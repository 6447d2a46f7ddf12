/*
 * Holds the details of one ordered item for display, and its companion converter builds it from
 * the network item model. The final price is always wrapped in a BigDecimal, while the base price
 * and base total price stay null when the response lacks them. Stock data is converted by
 * StockItemData's own converter.
 */
package ua.raldara.shopapp.presentation.model.history

import java.math.BigDecimal

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.history.ItemNetworkModel
import ua.raldara.shopapp.presentation.model.items.StockItemData

data class OrderItemDetailsModel(
    val id: String,
    val productId: Int?,
    val image: String,
    val name: String,
    val weight: Double?,
    val quantity: Double,
    val weightUnit: String,
    val weightNet: String?,
    val finalPrice: BigDecimal,
    val basePrice: BigDecimal?,
    val baseTotalPrice: BigDecimal?,
    val stockData: StockItemData
) {
    companion object : NetworkConverter<ItemNetworkModel, OrderItemDetailsModel> {
        override fun convertFromNetworkResponse(
            response: ItemNetworkModel
        ): OrderItemDetailsModel = with(response) {
            // Some field names change here: productImage becomes image, productName becomes name
            // and quantityOrdered becomes quantity. Nullable prices stay null rather than
            // defaulting to zero.
            OrderItemDetailsModel(
                id = id,
                productId = productId,
                image = productImage,
                name = productName,
                weight = weight,
                quantity = quantityOrdered,
                weightUnit = weightUnit,
                weightNet = weightNet,
                finalPrice = BigDecimal(finalPrice),
                basePrice = basePrice?.let { BigDecimal(basePrice) },
                baseTotalPrice = baseTotalPrice?.let { BigDecimal(baseTotalPrice) },
                stockData = StockItemData.convertFromNetworkResponse(response.stockData)
            )
        }
    }
}
