/*
 * Holds one ordered line that Gson reads: a float price, the "qty_ordered" count and the product
 * details.
 */
package ua.raldara.shopapp.data.network.models.products

import com.google.gson.annotations.SerializedName

data class ProductResponseModel(
    @SerializedName("price") val price: Float = 0f,
    @SerializedName("qty_ordered") val count: Int = 0,
    @SerializedName("product") val product: SubProductResponseModel
)
