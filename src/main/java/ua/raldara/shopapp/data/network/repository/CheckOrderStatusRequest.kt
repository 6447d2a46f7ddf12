/*
 * Exposes a Retrofit call that fetches payment information after an order is placed as a
 * no-argument function returning the raw response.
 */
package ua.raldara.shopapp.data.network.repository

import retrofit2.Call
import retrofit2.Response

import ua.raldara.shopapp.data.network.models.BaseResponse
import ua.raldara.shopapp.data.network.models.checkout.GetPaymentInformationAfterPlaceOrderResponseModel

internal class CheckOrderStatusRequest(
    private val call: Call<BaseResponse<GetPaymentInformationAfterPlaceOrderResponseModel>>
) : () -> Response<BaseResponse<GetPaymentInformationAfterPlaceOrderResponseModel>> {

    /**
     * Blocks the caller's thread until the reply arrives, so it belongs off the main thread; each
     * Call instance runs only once.
     */
    override fun invoke(): Response<BaseResponse<GetPaymentInformationAfterPlaceOrderResponseModel>> =
        call.execute()

}
