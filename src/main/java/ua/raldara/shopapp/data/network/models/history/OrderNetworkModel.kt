/*
 * Describes one order in the history response, nesting its money totals and its list of item
 * lines; Gson fills every field by the annotated JSON keys.
 */
package ua.raldara.shopapp.data.network.models.history

import com.google.gson.annotations.SerializedName

/**
 * Only status and statusType are declared nullable; the bonus sum and applied bonus amount are
 * held as strings, not numbers.
 */
data class OrderNetworkModel(
    @SerializedName("status") val status: String?,
    @SerializedName("status_type") val statusType: String?,
    @SerializedName("id") val entityId: String,
    @SerializedName("increment_id") val incrementId: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("total") val total: OrderTotalNetworkModel,
    @SerializedName("items") val items: List<OrderItemNetworkModel>,
    @SerializedName("bonus_sum") val bonusSum: String,
    @SerializedName("applied_bonus_amount") val appliedBonusAmount: String
)
