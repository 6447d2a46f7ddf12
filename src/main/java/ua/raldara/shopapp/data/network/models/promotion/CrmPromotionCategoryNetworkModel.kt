/*
 * One promotion category read from JSON, with its entity_id, a title and a Boolean status flag.
 */
package ua.raldara.shopapp.data.network.models.promotion

import com.google.gson.annotations.SerializedName

data class CrmPromotionCategoryNetworkModel(
    @SerializedName("entity_id")
    val entityId: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("status")
    val status: Boolean
)
