/*
 * Wraps the Retrofit call that sets the city on the cart as a no-argument function that executes
 * the request synchronously.
 */
package ua.raldara.shopapp.data.network.repository

import retrofit2.Call
import retrofit2.Response

import ua.raldara.shopapp.data.network.models.BaseResponse
import ua.raldara.shopapp.data.network.models.checkout.SetCityOnCartWrapperResponseModel

class SelectCityCall(private val call: Call<BaseResponse<SetCityOnCartWrapperResponseModel>>) : () -> Response<BaseResponse<SetCityOnCartWrapperResponseModel>> {
    override fun invoke() = call.execute()
}
