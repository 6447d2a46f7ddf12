/*
 * Turns a StockItemDataResponseModel into quantity rules through the companion converter. It
 * converts isQtyDecimal with the imported toBoolean extension and copies the other three fields
 * unchanged.
 */
package ua.raldara.shopapp.presentation.model.items

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.products.StockItemDataResponseModel
import ua.raldara.shopapp.tools.toBoolean

data class StockItemData(
    val enableQtyIncrements: Boolean,
    val isQtyDecimal: Boolean,
    val minSaleQty: Double,
    val qtyIncrements: Double
) {

    /**
     * True only when increments are enabled and quantities are decimal; if either is false, the
     * result is false.
     */
    val showDecimalQty: Boolean
        get() = enableQtyIncrements && isQtyDecimal

    companion object : NetworkConverter<StockItemDataResponseModel, StockItemData> {

        override fun convertFromNetworkResponse(response: StockItemDataResponseModel): StockItemData {
            return StockItemData(
                response.enableQtyIncrements,
                response.isQtyDecimal.toBoolean(),
                response.minSaleQty,
                response.qtyIncrements
            )
        }
    }
}
