/*
 * Holds one configurable product option as Gson reads it from snake_case JSON keys, with its
 * selectable values nested in a list.
 */
package ua.raldara.shopapp.data.network.models.products

import com.google.gson.annotations.SerializedName

/**
 * attributeId is a String while id and productId are Int; values is nullable, so callers must
 * handle a missing list as well as an empty one.
 */
data class ConfigurableOptionResponseModel(
    @SerializedName("id")
    val id: Int,

    @SerializedName("attribute_id")
    val attributeId: String,

    @SerializedName("label")
    val label: String,

    @SerializedName("position")
    val position: Int,

    @SerializedName("use_default")
    val useDefault: Boolean,

    @SerializedName("attribute_code")
    val attributeCode: String,

    @SerializedName("product_id")
    val productId: Int,

    @SerializedName("values")
    val values: List<ConfigurableOptionsValueResponseModel>?
)
