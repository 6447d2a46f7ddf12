/*
 * Wraps a prepared Retrofit call for the advanced main menu as a no-argument function. Invoking it
 * executes the call synchronously on the calling thread, and a Retrofit call can be executed only
 * once.
 */
package ua.raldara.shopapp.data.network.repository

import retrofit2.Call
import retrofit2.Response
import ua.raldara.shopapp.data.network.models.BaseResponse
import ua.raldara.shopapp.data.network.models.categories.AdvancedMainMenuResponseModel

internal class AdvancedMainMenuRequest(private val call: Call<BaseResponse<AdvancedMainMenuResponseModel>>) :
    () -> Response<BaseResponse<AdvancedMainMenuResponseModel>> {

    override fun invoke(): Response<BaseResponse<AdvancedMainMenuResponseModel>> = call.execute()
}
