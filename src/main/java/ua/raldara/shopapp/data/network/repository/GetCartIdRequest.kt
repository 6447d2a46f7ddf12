/*
 * Wraps a Retrofit call that returns the cart model as a no-argument function yielding the raw
 * response.
 */
package ua.raldara.shopapp.data.network.repository

import retrofit2.Call
import retrofit2.Response

import ua.raldara.shopapp.data.network.models.BaseResponse
import ua.raldara.shopapp.data.network.models.cart.CartResponseModel

internal class GetCartIdRequest(
    private val call: Call<BaseResponse<CartResponseModel>>
) : () -> Response<BaseResponse<CartResponseModel>> {

    override fun invoke(): Response<BaseResponse<CartResponseModel>> {
        // Blocks until the reply arrives; the wrapped Call can be executed only once.
        return call.execute()
    }
}
