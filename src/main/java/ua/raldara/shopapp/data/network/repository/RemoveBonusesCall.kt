/*
 * Adapts a Retrofit call for the bonus-removal response into a parameterless function.
 */
package ua.raldara.shopapp.data.network.repository

import retrofit2.Call
import retrofit2.Response

import ua.raldara.shopapp.data.network.models.BaseResponse
import ua.raldara.shopapp.data.network.models.cart.RemoveBonusResponseModel

class RemoveBonusesCall(private val call: Call<BaseResponse<RemoveBonusResponseModel>>) : () -> Response<BaseResponse<RemoveBonusResponseModel>> {
    /**
     * execute blocks until the response arrives, and a Retrofit Call can be executed only once.
     */
    override fun invoke() = call.execute()
}
