/*
 * Wraps the object under the "getEntityLinkingData" JSON key into the entity linking model.
 */
package ua.raldara.shopapp.data.network.models.cmsAdvancedLandingPage

import com.google.gson.annotations.SerializedName

data class EntityLinkingDataNetworkResponse(
    @SerializedName("getEntityLinkingData")
    val data: EntityLinkingDataNetworkModel
)
