/*
 * Turns the payment response returned after placing an order into a presentation model that
 * carries the signed payload and the payment page URLs. Its companion implements NetworkConverter,
 * which renames the snake_case network fields and copies each network header into a HeaderModel.
 */
package ua.raldara.shopapp.presentation.model.checkout

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.checkout.PaymentInformationAfterPlaceOrderResponseModel

data class PaymentInformationAfterPlaceOrderModel(
    val type: String,
    val data: String,
    val signature: String,
    val paymentUrl: String,
    val backUrl: String?,
    val successUrl: String?,
    val failureUrl: String?,
    val headers: List<HeaderModel>?
) {
    companion object : NetworkConverter<PaymentInformationAfterPlaceOrderResponseModel, PaymentInformationAfterPlaceOrderModel> {
        override fun convertFromNetworkResponse(response: PaymentInformationAfterPlaceOrderResponseModel): PaymentInformationAfterPlaceOrderModel {

            // Stays null when the response has no headers, so a missing list stays null in the
            // model, while an empty header list maps to an empty list.
            var map: List<HeaderModel>? = null

            response.headers?.let {
                map = it.map {
                    HeaderModel(it.name, it.value)
                }
            }

            return PaymentInformationAfterPlaceOrderModel(
                type = response.type,
                data = response.data,
                signature = response.signature,
                paymentUrl = response.payment_url,
                backUrl = response.back_url,
                successUrl = response.success_url,
                failureUrl = response.failure_url,
                headers = map
            )
        }
    }
}
