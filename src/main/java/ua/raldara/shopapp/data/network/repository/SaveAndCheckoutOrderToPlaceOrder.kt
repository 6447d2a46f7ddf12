/*
 * Turns the checkout-and-place-order network response into the presentation PlaceOrderModel,
 * converting only its saveCheckoutInformationAndPlaceOrder field and reading nothing else from the
 * response.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.shopapp.data.network.models.checkout.SaveCheckoutInformationAndPlaceOrderResponseModel
import ua.raldara.shopapp.presentation.model.checkout.PlaceOrderModel

object SaveAndCheckoutOrderToPlaceOrder : (SaveCheckoutInformationAndPlaceOrderResponseModel) -> PlaceOrderModel {

    override fun invoke(it: SaveCheckoutInformationAndPlaceOrderResponseModel) = PlaceOrderModel.convertFromNetworkResponse(it.saveCheckoutInformationAndPlaceOrder)

}
