/*
 * Adapts a Retrofit call fetching the full cart into a function returning the unprocessed response
 * for the caller to inspect.
 */
package ua.raldara.shopapp.data.network.repository

import retrofit2.Call
import retrofit2.Response

import ua.raldara.shopapp.data.network.models.BaseResponse
import ua.raldara.shopapp.data.network.models.cart.FullCartResponseModel

internal class FetchCartDataRequest(
    private val call: Call<BaseResponse<FullCartResponseModel>>
) : () -> Response<BaseResponse<FullCartResponseModel>> {

    override fun invoke(): Response<BaseResponse<FullCartResponseModel>> {
        // Runs on the calling thread; a second invoke throws because Call executes once.
        return call.execute()
    }
}
