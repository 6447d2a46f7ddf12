/*
 * Wraps the list of offline orders that Gson reads from the JSON key getOfflineOrders.
 */
package ua.raldara.shopapp.data.network.models.history

import com.google.gson.annotations.SerializedName

data class OfflineOrderHistoryResponseModel(

    @SerializedName("getOfflineOrders")
    val customerOrdersList: List<OfflineOrderNetworkModel>,

    )
