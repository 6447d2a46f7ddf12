/*
 * Gson reads the JSON reply to the place-order request through three nested levels: a wrapper,
 * then saveCheckoutInformationAndPlaceOrder, then the order and an optional event message.
 */
package ua.raldara.shopapp.data.network.models.checkout

import com.google.gson.annotations.SerializedName
import ua.raldara.shopapp.data.network.models.EventMessageNetworkModel

data class SaveCheckoutInformationAndPlaceOrderResponseModel(
    @SerializedName("saveCheckoutInformationAndPlaceOrder")
    val saveCheckoutInformationAndPlaceOrder: SaveCheckoutInformationAndPlaceOrder,
) {
    data class SaveCheckoutInformationAndPlaceOrder(
        @SerializedName("order")
        val order: Order,
        @SerializedName("event_message")
        val eventMessage: EventMessageNetworkModel?,
    ) {
        /**
         * Only order_number is mapped from the order object, and Gson skips any other keys in it.
         */
        data class Order(
            @SerializedName("order_number")
            val orderNumber: String,
        )
    }
}
