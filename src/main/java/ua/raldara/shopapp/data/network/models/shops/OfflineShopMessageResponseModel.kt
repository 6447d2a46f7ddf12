/*
 * Unwraps the message block sent under getOnOffShopOfflineMessage into data for Gson
 * deserialization.
 */
package ua.raldara.shopapp.data.network.models.shops

import com.google.gson.annotations.SerializedName
import ua.raldara.shopapp.data.network.models.screens.MessageBlockNetworkModel

class OfflineShopMessageResponseModel(
    @SerializedName("getOnOffShopOfflineMessage")
    val data: MessageBlockNetworkModel
)
