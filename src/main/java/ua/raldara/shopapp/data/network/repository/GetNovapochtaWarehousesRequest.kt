/*
 * Wraps a Retrofit call that loads shipping warehouses as a no-argument function returning the raw
 * response for the caller to check and map.
 */
package ua.raldara.shopapp.data.network.repository

import retrofit2.Call
import retrofit2.Response

import ua.raldara.shopapp.data.network.models.BaseResponse
import ua.raldara.shopapp.data.network.models.checkout.NovapochtaWarehousesWrapperResponseModel

internal class GetNovapochtaWarehousesRequest(
    private val call: Call<BaseResponse<NovapochtaWarehousesWrapperResponseModel>>
) : () -> Response<BaseResponse<NovapochtaWarehousesWrapperResponseModel>> {

    /**
     * Blocks the calling thread until the server replies; the Call is single-use.
     */
    override fun invoke(): Response<BaseResponse<NovapochtaWarehousesWrapperResponseModel>> =
        call.execute()
}
