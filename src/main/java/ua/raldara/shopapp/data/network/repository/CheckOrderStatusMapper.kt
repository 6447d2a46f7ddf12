/*
 * Maps the order-status response to the presentation payment model, using only its
 * getPaymentInformationAfterPlaceOrder part; every other field of the response is ignored here.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.shopapp.data.network.models.checkout.GetPaymentInformationAfterPlaceOrderResponseModel
import ua.raldara.shopapp.presentation.model.checkout.PaymentInformationAfterPlaceOrderModel

internal object CheckOrderStatusMapper : (GetPaymentInformationAfterPlaceOrderResponseModel) -> PaymentInformationAfterPlaceOrderModel {
    /**
     * All field-level conversion, including any null handling, happens inside
     * PaymentInformationAfterPlaceOrderModel.convertFromNetworkResponse.
     */
    override fun invoke(response: GetPaymentInformationAfterPlaceOrderResponseModel): PaymentInformationAfterPlaceOrderModel =
        PaymentInformationAfterPlaceOrderModel.convertFromNetworkResponse(response.getPaymentInformationAfterPlaceOrder)
}
