/*
 * Holds the related product list with a "product_is_set" flag and a "total_count", all read by
 * Gson from one object.
 */
package ua.raldara.shopapp.data.network.models.products

import com.google.gson.annotations.SerializedName

data class RelatedProductsResponseModel(
    @SerializedName("items") val items: List<HomeProductResponseModel>,
    @SerializedName("product_is_set") val productIsSet: Boolean,
    @SerializedName("total_count") val totalCount: Int
)
