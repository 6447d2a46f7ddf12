/*
 * Unwraps the message block under getOnOffShopCheckSelectedShopMessage; as a plain class, not a
 * data class, it gets no generated equals or copy.
 */
package ua.raldara.shopapp.data.network.models.shops

import com.google.gson.annotations.SerializedName
import ua.raldara.shopapp.data.network.models.screens.MessageBlockNetworkModel

class LocationConfirmationResponseModel(
    @SerializedName("getOnOffShopCheckSelectedShopMessage")
    val data: MessageBlockNetworkModel
)
