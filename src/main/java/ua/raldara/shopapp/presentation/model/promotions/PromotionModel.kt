/*
 * Holds a promotion for the presentation layer as a Parcelable value, built from a
 * PromotionResponseModel by the companion object's converter. Every property is nullable with a
 * null default, so a response with missing fields still converts.
 */
package ua.raldara.shopapp.presentation.model.promotions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.promotions.PromotionResponseModel

@Parcelize
data class PromotionModel(
    val entityId: Int? = null,
    val title: String? = null,
    val content: String? = null,
    val expirationText: String? = null,
    val image: String? = null,
    val updatedAt: String? = null,
    val createdAt: String? = null,
    val urlKey: String? = null,
): Parcelable {
    companion object: NetworkConverter<PromotionResponseModel, PromotionModel> {
        /**
         * Copies each response field one to one, except expirationText, which comes from the
         * response's attribute list.
         */
        override fun convertFromNetworkResponse(response: PromotionResponseModel):  PromotionModel {
            return PromotionModel(
                entityId = response.entityId,
                title = response.title,
                content = response.content,
                // An empty attribute list leaves the expiration text unset
                expirationText = try {
                    // Only the first attribute's name is used. A null list short-circuits to null
                    // through the safe calls.
                    response.listOfAttribute?.first()?.attributeName
                } catch (_: Exception) { null },
                image = response.image,
                updatedAt = response.updatedAt,
                createdAt = response.createdAt,
                urlKey = response.urlKey
            )
        }
    }
}
