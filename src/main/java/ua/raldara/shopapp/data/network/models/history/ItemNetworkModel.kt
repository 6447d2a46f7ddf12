/*
 * Describes one line item of a past order as Gson reads it from JSON. Prices arrive as strings:
 * the row total, the original row total and the product price. The ordered, canceled, invoiced,
 * refunded, returned and shipped quantities are doubles. Stock data and discounts are nested
 * objects parsed with the product and cart response models.
 */
package ua.raldara.shopapp.data.network.models.history

import com.google.gson.annotations.SerializedName
import ua.raldara.shopapp.data.network.models.cart.DiscountsResponseModel
import ua.raldara.shopapp.data.network.models.products.StockItemDataResponseModel

/**
 * Several property names differ from their JSON keys: finalPrice holds row_total_incl_tax,
 * baseTotalPrice holds row_total_original_incl_tax, basePrice holds product_price and weightNet
 * holds imo_ves_netto. Match server fields by key, not by property name.
 */
data class ItemNetworkModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("product_id")
    val productId: Int?,
    @SerializedName("product_image")
    val productImage: String,
    @SerializedName("row_total_incl_tax")
    val finalPrice: String,
    @SerializedName("row_total_original_incl_tax")
    val baseTotalPrice: String?,
    @SerializedName("product_price")
    val basePrice: String?,
    @SerializedName("weight_unit")
    val weightUnit: String,
    @SerializedName("weight")
    val weight: Double?,
    @SerializedName("imo_ves_netto")
    val weightNet: String?,
    @SerializedName("stock_item_data")
    val stockData: StockItemDataResponseModel,
    @SerializedName("quantity_ordered")
    val quantityOrdered: Double,
    @SerializedName("discounts")
    val discounts: List<DiscountsResponseModel>,
    @SerializedName("gift_message")
    val giftMessage: String?,
    @SerializedName("product_name")
    val productName: String,
    @SerializedName("product_sku")
    val productSku: String,
    @SerializedName("product_type")
    val productType: String,
    @SerializedName("quantity_canceled")
    val quantityCanceled: Double?,
    @SerializedName("quantity_invoiced")
    val quantityInvoiced: Double?,
    @SerializedName("quantity_refunded")
    val quantityRefunded: Double?,
    @SerializedName("quantity_returned")
    val quantityReturned: Double?,
    @SerializedName("quantity_shipped")
    val quantityShipped: Double,
    @SerializedName("status")
    val status: String
)
