/*
 * Holds the items array of promotion categories, which sits nested under the
 * crmPromotionCategoryList key.
 */
package ua.raldara.shopapp.data.network.models.promotion

import com.google.gson.annotations.SerializedName

data class CrmPromotionListNetworkModel(
    @SerializedName("items")
    val items: List<CrmPromotionCategoryNetworkModel>
)
