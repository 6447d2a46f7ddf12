/*
 * Wraps the Retrofit call that sets shipping methods on the cart as a no-argument function that
 * runs it synchronously.
 */
package ua.raldara.shopapp.data.network.repository

import retrofit2.Call
import retrofit2.Response

import ua.raldara.shopapp.data.network.models.BaseResponse
import ua.raldara.shopapp.data.network.models.checkout.SetShippingMethodsOnCartResponseMode

class SetShippingMethodCall(private val call: Call<BaseResponse<SetShippingMethodsOnCartResponseMode>>) : () -> Response<BaseResponse<SetShippingMethodsOnCartResponseMode>> {
    override fun invoke() = call.execute()
}
