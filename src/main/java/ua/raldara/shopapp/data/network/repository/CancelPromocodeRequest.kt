/*
 * Wraps a Retrofit cancel-promocode call as a function that returns the raw response for the
 * caller to check and map.
 */
package ua.raldara.shopapp.data.network.repository

import retrofit2.Call
import retrofit2.Response

import ua.raldara.shopapp.data.network.models.BaseResponse
import ua.raldara.shopapp.data.network.models.cart.CancelPromocodeModel

internal class CancelPromocodeRequest(
    private val call: Call<BaseResponse<CancelPromocodeModel>>
) : () -> Response<BaseResponse<CancelPromocodeModel>> {
    /**
     * Synchronous and single-use: the underlying Call cannot be executed twice.
     */
    override fun invoke(): Response<BaseResponse<CancelPromocodeModel>> = call.execute()
}
