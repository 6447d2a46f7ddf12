/*
 * Reads the bonus history list from the key getCustomerBonusesHistory, and leaves it null when
 * that key is missing.
 */
package ua.raldara.shopapp.data.network.models.history

import com.google.gson.annotations.SerializedName

data class HistoryListResponse(
    @SerializedName("getCustomerBonusesHistory")
    val customBonusList: List<BonusHistoryResponseModel>? = null
)
