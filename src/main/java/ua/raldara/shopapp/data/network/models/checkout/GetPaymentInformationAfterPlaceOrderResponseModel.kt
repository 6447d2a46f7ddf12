/*
 * Wraps the getPaymentInformationAfterPlaceOrder JSON object, whose single field holds the parsed
 * payment information returned after placing an order.
 */
package ua.raldara.shopapp.data.network.models.checkout

import com.google.gson.annotations.SerializedName

data class GetPaymentInformationAfterPlaceOrderResponseModel(
	@SerializedName("getPaymentInformationAfterPlaceOrder")
	val getPaymentInformationAfterPlaceOrder: PaymentInformationAfterPlaceOrderResponseModel
)
