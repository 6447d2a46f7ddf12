/*
 * Holds one bonus history entry that Gson fills from snake_case JSON keys, such as status_desc_id
 * into title.
 */
package ua.raldara.shopapp.data.network.models.history

import com.google.gson.annotations.SerializedName

data class BonusHistoryResponseModel(
  @SerializedName("status_desc_id")
  val title: String,
  @SerializedName("order_total")
  val moneyAmount: Double,
  @SerializedName("bonus_amount")
  val bonusAmount: Double = 0.0,
  @SerializedName("created_at")
  val createdAt: String? = null,
  @SerializedName("order_type")
  val orderType: Boolean = false,
  @SerializedName("order_id")
  val orderId: String? = null,
)
