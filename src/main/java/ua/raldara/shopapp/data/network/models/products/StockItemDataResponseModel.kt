/*
 * Holds a stock item's quantity rules, which Gson reads from snake_case JSON keys; is_qty_decimal
 * arrives as an Int, not a Boolean.
 */
package ua.raldara.shopapp.data.network.models.products

import com.google.gson.annotations.SerializedName

data class StockItemDataResponseModel(
    @SerializedName("enable_qty_increments")
    val enableQtyIncrements: Boolean,
    @SerializedName("is_qty_decimal")
    val isQtyDecimal: Int,
    @SerializedName("min_sale_qty")
    val minSaleQty: Double,
    @SerializedName("qty_increments")
    val qtyIncrements: Double
)
