package ua.raldara.shopapp.data.network.models.products

import com.google.gson.annotations.SerializedName

/**
 * One product attribute as the attributes_on_product_list/_view selections give it.
 */
data class AttributeResponseModel(
    @SerializedName("attribute_label")
    val label: String,
    @SerializedName("attribute_value")
    val value: String
)
