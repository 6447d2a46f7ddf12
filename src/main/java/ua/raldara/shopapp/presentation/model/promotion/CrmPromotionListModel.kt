/*
 * Converts a network promotion into the model used for each promotion in a list, copying all
 * twelve fields one to one with no renaming, defaulting or reformatting. Because the companion
 * object implements NetworkConverter, the class name itself can be passed wherever a converter for
 * this pair of types is expected.
 */
package ua.raldara.shopapp.presentation.model.promotion

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.promotion.CrmPromotionNetworkModel

data class CrmPromotionListModel(
    val entityId: Int,
    val title: String,
    val image: String,
    val status: Boolean,
    val statusCrm: String,
    val fullUrl: String,
    val landingId: Int?,
    val categoryIds: List<Int>?,
    val categoryTags: List<String>,
    val duration: String,
    val fromDate: String,
    val toDate: String
) {

    companion object : NetworkConverter<CrmPromotionNetworkModel, CrmPromotionListModel> {
        /**
         * No parsing happens here, so fromDate, toDate and duration keep whatever text format the
         * network model carries.
         */
        override fun convertFromNetworkResponse(response: CrmPromotionNetworkModel): CrmPromotionListModel {
            return response.let { network ->
                CrmPromotionListModel(
                    entityId = network.entityId,
                    title = network.title,
                    image = network.image,
                    status = network.status,
                    statusCrm = network.statusCrm,
                    fullUrl = network.fullUrl,
                    landingId = network.landingId,
                    categoryIds = network.categoryIds,
                    categoryTags = network.categoryTags,
                    duration = network.duration,
                    fromDate = network.fromDate,
                    toDate = network.toDate
                )
            }
        }
    }
}
