/*
 * Wraps the CustomerOrdersListNetworkModel object that Gson reads from the JSON key
 * customerOrdersList.
 */
package ua.raldara.shopapp.data.network.models.history

import com.google.gson.annotations.SerializedName

data class OrderHistoryResponseModel(

    @SerializedName("customerOrdersList")
    val customerOrdersList: CustomerOrdersListNetworkModel,

    )
