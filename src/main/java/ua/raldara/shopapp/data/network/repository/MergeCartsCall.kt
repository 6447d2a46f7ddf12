/*
 * Wraps a Retrofit call as a no-argument function whose invocation executes it synchronously.
 */
package ua.raldara.shopapp.data.network.repository

import retrofit2.Call
import retrofit2.Response

import ua.raldara.shopapp.data.network.models.BaseResponse

class MergeCartsCall(private val call: Call<BaseResponse<Any>>) : () -> Response<BaseResponse<Any>> {

    override fun invoke() = call.execute()

}
