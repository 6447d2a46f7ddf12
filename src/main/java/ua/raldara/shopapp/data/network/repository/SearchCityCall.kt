/*
 * Wraps a Retrofit city search call as a no-argument function that executes it synchronously and
 * yields the raw Response.
 */
package ua.raldara.shopapp.data.network.repository

import retrofit2.Call
import retrofit2.Response

import ua.raldara.shopapp.data.network.models.BaseResponse
import ua.raldara.shopapp.data.network.models.checkout.CityResponseModel

class SearchCityCall(private val call: Call<BaseResponse<CityResponseModel>>) : () -> Response<BaseResponse<CityResponseModel>> {
    override fun invoke() = call.execute()
}
