/*
 * Maps a promotion category from its network form into a presentation model, copying the id, title
 * and status across field by field with no changes.
 */
package ua.raldara.shopapp.presentation.model.promotion

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.promotion.CrmPromotionCategoryNetworkModel

data class CrmPromotionCategoryModel(
    val entityId: Int,
    val title: String,
    val status: Boolean
) {

    /**
     * The converter lives on the companion object, so callers convert with
     * CrmPromotionCategoryModel.convertFromNetworkResponse(model) and need no instance.
     */
    companion object : NetworkConverter<CrmPromotionCategoryNetworkModel, CrmPromotionCategoryModel> {
        override fun convertFromNetworkResponse(response: CrmPromotionCategoryNetworkModel): CrmPromotionCategoryModel {
            return response.let { network ->
                CrmPromotionCategoryModel(
                    entityId = network.entityId,
                    title = network.title,
                    status = network.status
                )
            }
        }
    }
}
