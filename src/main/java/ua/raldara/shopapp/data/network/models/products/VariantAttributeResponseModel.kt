/*
 * Describes one attribute choice of a product variant, with its code, display label and numeric
 * value_index read from JSON.
 */
package ua.raldara.shopapp.data.network.models.products

import com.google.gson.annotations.SerializedName

data class VariantAttributeResponseModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("value_index")
    val valueIndex: Int
)
