/*
 * Turns a Retrofit create-empty-cart call into a no-argument function that returns the raw
 * response, leaving body parsing and error checks to the caller.
 */
package ua.raldara.shopapp.data.network.repository

import retrofit2.Call
import retrofit2.Response

import ua.raldara.shopapp.data.network.models.BaseResponse
import ua.raldara.shopapp.data.network.models.cart.CreateEmptyCartResponseModel

internal class CreateEmptyCartRequest(
    private val call: Call<BaseResponse<CreateEmptyCartResponseModel>>
) : () -> Response<BaseResponse<CreateEmptyCartResponseModel>> {

    override fun invoke(): Response<BaseResponse<CreateEmptyCartResponseModel>> {
        // Blocking and single-use: a new Call is needed for each attempt.
        return call.execute()
    }
}
