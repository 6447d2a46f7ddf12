/*
 * Wraps the Retrofit call that saves checkout information and places the order as a no-argument
 * function.
 */
package ua.raldara.shopapp.data.network.repository

import retrofit2.Call
import retrofit2.Response

import ua.raldara.shopapp.data.network.models.BaseResponse
import ua.raldara.shopapp.data.network.models.checkout.SaveCheckoutInformationAndPlaceOrderResponseModel

class SaveAndCheckoutOrderCall(private val call: Call<BaseResponse<SaveCheckoutInformationAndPlaceOrderResponseModel>>) : () -> Response<BaseResponse<SaveCheckoutInformationAndPlaceOrderResponseModel>> {

    /**
     * Runs on the caller's thread, and Retrofit throws if the same Call is executed a second time.
     */
    override fun invoke() = call.execute()

}
