/*
 * Unwraps the crmPromotionCategoryList JSON key into the model that holds the list of promotion
 * categories.
 */
package ua.raldara.shopapp.data.network.models.promotion

import com.google.gson.annotations.SerializedName

data class CrmPromotionCategoryListResponse(
    @SerializedName("crmPromotionCategoryList")
    val data: CrmPromotionListNetworkModel
)
