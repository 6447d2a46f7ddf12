/*
 * The field has no @SerializedName, so Gson matches the JSON key blogConfiguration by the property
 * name.
 */
package ua.raldara.shopapp.data.network.models.promotions

data class PromotionsCategoryIdResponse(
        val blogConfiguration: CategoryId? = null
)
