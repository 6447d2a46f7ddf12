/*
 * Holds a landing-page entity link mapped one-to-one from its network model by the companion
 * converter; name and entityId stay nullable as in the response, while entityType, lang and params
 * are required strings.
 */
package ua.raldara.shopapp.presentation.model.landing

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.cmsAdvancedLandingPage.EntityLinkingDataNetworkModel

data class EntityLinkingModel(
    val name: String?,
    val entityType: String,
    val entityId: Int?,
    val lang: String,
    val params: String
) {
    companion object : NetworkConverter<EntityLinkingDataNetworkModel, EntityLinkingModel> {
        override fun convertFromNetworkResponse(response: EntityLinkingDataNetworkModel): EntityLinkingModel {
            // Copies fields without checks, so empty strings pass through unchanged.
            return EntityLinkingModel(
                name = response.name,
                entityType = response.entityType,
                entityId = response.entityId,
                lang = response.lang,
                params = response.params
            )
        }
    }
}
