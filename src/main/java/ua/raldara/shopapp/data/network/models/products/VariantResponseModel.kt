/*
 * Pairs a variant's attribute choices with the product they select, and either one may be null
 * when JSON omits it.
 */
package ua.raldara.shopapp.data.network.models.products

import com.google.gson.annotations.SerializedName

data class VariantResponseModel(
    @SerializedName("attributes")
    val attributes: List<VariantAttributeResponseModel>?,
    @SerializedName("product")
    val product: HomeProductResponseModel?
)
