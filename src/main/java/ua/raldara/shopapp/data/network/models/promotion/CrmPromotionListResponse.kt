/*
 * Unwraps the crmPromotionList JSON key into the model for the promotion list.
 */
package ua.raldara.shopapp.data.network.models.promotion

import com.google.gson.annotations.SerializedName

data class CrmPromotionListResponse(
    @SerializedName("crmPromotionList")
    val promo: CrmPromoListNetworkModel
)
