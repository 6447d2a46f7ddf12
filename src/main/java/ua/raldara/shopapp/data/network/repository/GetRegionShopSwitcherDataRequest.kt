/*
 * Adapts a Retrofit region shop-switcher call into a no-argument function that returns the raw
 * response, leaving status checks to the caller.
 */
package ua.raldara.shopapp.data.network.repository

import retrofit2.Call
import retrofit2.Response

import ua.raldara.shopapp.data.network.models.BaseResponse
import ua.raldara.shopapp.data.network.models.checkout.GetRegionShopSwitcherResponseModel

internal class GetRegionShopSwitcherDataRequest(
    private val call: Call<BaseResponse<GetRegionShopSwitcherResponseModel>>
) : () -> Response<BaseResponse<GetRegionShopSwitcherResponseModel>> {

    /**
     * Runs synchronously; executing the same Call twice throws.
     */
    override fun invoke(): Response<BaseResponse<GetRegionShopSwitcherResponseModel>> =
        call.execute()
}
