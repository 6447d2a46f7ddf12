/*
 * Wraps the Retrofit call that sets near-region shop data as a parameterless function whose
 * invocation blocks until the Response arrives.
 */
package ua.raldara.shopapp.data.network.repository

import retrofit2.Call
import retrofit2.Response

import ua.raldara.shopapp.data.network.models.BaseResponse
import ua.raldara.shopapp.data.network.models.checkout.NearRegionShopDataResponseModel

class SetNearRegionShopDataCall(private val call: Call<BaseResponse<NearRegionShopDataResponseModel>>) : () -> Response<BaseResponse<NearRegionShopDataResponseModel>> {
    override fun invoke() = call.execute()
}
