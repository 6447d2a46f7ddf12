/*
 * Holds a Retrofit apply-bonus call and exposes it as a function returning the raw response, so
 * callers decide how to read status and body.
 */
package ua.raldara.shopapp.data.network.repository

import retrofit2.Call
import retrofit2.Response

import ua.raldara.shopapp.data.network.models.BaseResponse
import ua.raldara.shopapp.data.network.models.cart.ApplyBonusResponseModel

internal class ApplyBonusesRequest(
    private val call: Call<BaseResponse<ApplyBonusResponseModel>>
) : () -> Response<BaseResponse<ApplyBonusResponseModel>> {

    /**
     * Runs synchronously on the caller's thread; a Call can be executed only once.
     */
    override fun invoke(): Response<BaseResponse<ApplyBonusResponseModel>> = call.execute()
}
