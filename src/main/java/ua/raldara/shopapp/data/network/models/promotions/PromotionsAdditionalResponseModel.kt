/*
 * Reads the attribute_value key into a property named attributeName.
 */
package ua.raldara.shopapp.data.network.models.promotions

import com.google.gson.annotations.SerializedName

data class PromotionsAdditionalResponseModel(
    @SerializedName("attribute_value")
    val attributeName: String
)
