/*
 * Exposes a Retrofit estimate-delivery-time call as a no-argument function returning the raw
 * response, so status and body handling stay with the caller.
 */
package ua.raldara.shopapp.data.network.repository

import retrofit2.Call
import retrofit2.Response

import ua.raldara.shopapp.data.network.models.BaseResponse
import ua.raldara.shopapp.data.network.models.checkout.EstimateDeliveryTimeResponseModel

internal class GetEstimateDeliveryTimeRequest(
    private val call: Call<BaseResponse<EstimateDeliveryTimeResponseModel>>
) : () -> Response<BaseResponse<EstimateDeliveryTimeResponseModel>> {

    /**
     * Synchronous on the caller's thread; executing the same Call again throws.
     */
    override fun invoke(): Response<BaseResponse<EstimateDeliveryTimeResponseModel>> =
        call.execute()
}
