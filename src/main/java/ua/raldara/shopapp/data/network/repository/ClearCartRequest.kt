/*
 * Wraps a Retrofit clear-cart call, typed with the remove-from-cart response model, as a function
 * returning the raw response.
 */
package ua.raldara.shopapp.data.network.repository

import retrofit2.Call
import retrofit2.Response

import ua.raldara.shopapp.data.network.models.BaseResponse
import ua.raldara.shopapp.data.network.models.cart.RemoveFromCartResponseModel

internal class ClearCartRequest(
    private val call: Call<BaseResponse<RemoveFromCartResponseModel>>
) : () -> Response<BaseResponse<RemoveFromCartResponseModel>>{

    /**
     * Synchronous; executing the same Call a second time throws.
     */
    override fun invoke(): Response<BaseResponse<RemoveFromCartResponseModel>> =
        call.execute()
}
