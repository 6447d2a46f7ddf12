/*
 * Wraps the Retrofit call that updates a cart product count. Invoking it sends the request
 * synchronously and returns the raw Response for the caller to check.
 */
package ua.raldara.shopapp.data.network.repository

import retrofit2.Call
import retrofit2.Response
import ua.raldara.shopapp.data.network.models.BaseResponse
import ua.raldara.shopapp.data.network.models.cart.UpdateCartResponseModel

internal class UpdateCartProductCountRequest(private val call: Call<BaseResponse<UpdateCartResponseModel>>) :
    () -> Response<BaseResponse<UpdateCartResponseModel>> {

    override fun invoke(): Response<BaseResponse<UpdateCartResponseModel>> =
        call.execute()
}
