/*
 * Holds the linking data for one entity. Type, language and params are typed as present, while the
 * name and numeric id may be null.
 */
package ua.raldara.shopapp.data.network.models.cmsAdvancedLandingPage

import com.google.gson.annotations.SerializedName

data class EntityLinkingDataNetworkModel(
    @SerializedName("name")
    val name: String?,
    @SerializedName("entity_type")
    val entityType: String,
    @SerializedName("entity_id")
    val entityId: Int?,
    @SerializedName("lang")
    val lang: String,
    @SerializedName("params")
    val params: String
)
