/*
 * Wraps the place-order response into a model that holds the order number and an optional event
 * message. The companion's NetworkConverter reads the number from the nested order and converts
 * the event message only when one is present; otherwise the message stays null.
 */
package ua.raldara.shopapp.presentation.model.checkout

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.checkout.SaveCheckoutInformationAndPlaceOrderResponseModel
import ua.raldara.shopapp.presentation.model.EventMessageModel

data class PlaceOrderModel(
    val orderNumber: String,
    val eventMessage: EventMessageModel?
) {
    companion object : NetworkConverter<SaveCheckoutInformationAndPlaceOrderResponseModel.SaveCheckoutInformationAndPlaceOrder, PlaceOrderModel> {
        override fun convertFromNetworkResponse(response: SaveCheckoutInformationAndPlaceOrderResponseModel.SaveCheckoutInformationAndPlaceOrder): PlaceOrderModel {
            return PlaceOrderModel(
                orderNumber = response.order.orderNumber,
                eventMessage = response.eventMessage?.let { EventMessageModel.convertFromNetworkResponse(it) }
            )
        }
    }
}
