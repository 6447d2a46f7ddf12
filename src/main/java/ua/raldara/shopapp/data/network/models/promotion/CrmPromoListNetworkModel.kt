/*
 * Holds a list of promotions together with the total_count value that JSON reports alongside it.
 */
package ua.raldara.shopapp.data.network.models.promotion

import com.google.gson.annotations.SerializedName

data class CrmPromoListNetworkModel(
    @SerializedName("items")
    val items: List<CrmPromotionNetworkModel>,
    @SerializedName("total_count")
    val totalCount: Int
)
