/*
 * Unwraps the message block sent under getOnOffShopOnlineMessage; Gson fills data by reflection,
 * so a missing key leaves it null.
 */
package ua.raldara.shopapp.data.network.models.shops

import com.google.gson.annotations.SerializedName
import ua.raldara.shopapp.data.network.models.screens.MessageBlockNetworkModel

class OnlineFilterHintResponseModel(
    @SerializedName("getOnOffShopOnlineMessage")
    val data: MessageBlockNetworkModel
)
