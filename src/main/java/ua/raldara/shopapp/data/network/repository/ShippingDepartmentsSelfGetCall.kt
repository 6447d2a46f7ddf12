/*
 * Wraps the Retrofit call for shipping departments as a parameterless function; each invocation
 * executes the request synchronously, and executing the same Call twice makes Retrofit throw.
 */
package ua.raldara.shopapp.data.network.repository

import retrofit2.Call
import retrofit2.Response

import ua.raldara.shopapp.data.network.models.BaseResponse
import ua.raldara.shopapp.data.network.models.checkout.ShippingDepartmentsSelfGetWrapperResponseModel

class ShippingDepartmentsSelfGetCall(private val call: Call<BaseResponse<ShippingDepartmentsSelfGetWrapperResponseModel>>) : () -> Response<BaseResponse<ShippingDepartmentsSelfGetWrapperResponseModel>> {
    override fun invoke() = call.execute()
}
