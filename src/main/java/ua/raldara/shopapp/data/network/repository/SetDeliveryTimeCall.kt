/*
 * Wraps the Retrofit call that adds a delivery time to the quote as a function that executes it
 * synchronously.
 */
package ua.raldara.shopapp.data.network.repository

import retrofit2.Call
import retrofit2.Response

import ua.raldara.shopapp.data.network.models.BaseResponse
import ua.raldara.shopapp.data.network.models.cart.AddQuoteDeliveryTimeResponseModel

class SetDeliveryTimeCall(private val call: Call<BaseResponse<AddQuoteDeliveryTimeResponseModel>>) : () -> Response<BaseResponse<AddQuoteDeliveryTimeResponseModel>> {
    override fun invoke() = call.execute()
}
