/*
 * Wraps a Retrofit street address search call as a parameterless function that executes it
 * synchronously, returning the unconverted Response.
 */
package ua.raldara.shopapp.data.network.repository

import retrofit2.Call
import retrofit2.Response

import ua.raldara.shopapp.data.network.models.BaseResponse
import ua.raldara.shopapp.data.network.models.search.AddressSearchResponseWrapper

class SearchStreetCall(private val call: Call<BaseResponse<AddressSearchResponseWrapper>>) : () -> Response<BaseResponse<AddressSearchResponseWrapper>> {
    override fun invoke() = call.execute()
}
