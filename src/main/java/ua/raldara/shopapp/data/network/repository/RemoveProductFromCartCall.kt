/*
 * Exposes a Retrofit call for the remove-from-cart response as a function that executes it
 * synchronously and returns the raw Response.
 */
package ua.raldara.shopapp.data.network.repository

import retrofit2.Call
import retrofit2.Response

import ua.raldara.shopapp.data.network.models.BaseResponse
import ua.raldara.shopapp.data.network.models.cart.RemoveFromCartResponseModel

class RemoveProductFromCartCall(private val call: Call<BaseResponse<RemoveFromCartResponseModel>>) : () -> Response<BaseResponse<RemoveFromCartResponseModel>> {
    override fun invoke() = call.execute()
}
