/*
 * Wraps the Retrofit call that sets payment methods on the cart as a no-argument function that
 * executes it synchronously.
 */
package ua.raldara.shopapp.data.network.repository

import retrofit2.Call
import retrofit2.Response

import ua.raldara.shopapp.data.network.models.BaseResponse
import ua.raldara.shopapp.data.network.models.checkout.SetPaymentMethodsOnCartResponseMode

class SetPaymentMethodCall(private val call: Call<BaseResponse<SetPaymentMethodsOnCartResponseMode>>) : () -> Response<BaseResponse<SetPaymentMethodsOnCartResponseMode>> {
    override fun invoke() = call.execute()
}
