/*
 * Adapts a Retrofit apply-promocode call into a no-argument function returning the unprocessed
 * response, with error handling left to the caller.
 */
package ua.raldara.shopapp.data.network.repository

import retrofit2.Call
import retrofit2.Response

import ua.raldara.shopapp.data.network.models.BaseResponse
import ua.raldara.shopapp.data.network.models.cart.ApplyPromocodeModel

internal class ApplyPromocodeRequest(
    private val call: Call<BaseResponse<ApplyPromocodeModel>>
) : () -> Response<BaseResponse<ApplyPromocodeModel>> {

    /**
     * Blocks until the server answers; invoking twice throws because a Call executes once.
     */
    override fun invoke(): Response<BaseResponse<ApplyPromocodeModel>> = call.execute()
}
