/*
 * Wraps a Retrofit add-to-cart call as a no-argument function that returns the raw response,
 * leaving status checks and body mapping to the caller.
 */
package ua.raldara.shopapp.data.network.repository

import retrofit2.Call
import retrofit2.Response

import ua.raldara.shopapp.data.network.models.BaseResponse
import ua.raldara.shopapp.data.network.models.cart.AddToCartResponseModel

internal class AddToCartRequest(
    private val call: Call<BaseResponse<AddToCartResponseModel>>
) : () -> Response<BaseResponse<AddToCartResponseModel>> {
    /**
     * execute() blocks the calling thread, and a Retrofit Call runs only once, so a second invoke
     * throws.
     */
    override fun invoke(): Response<BaseResponse<AddToCartResponseModel>> = call.execute()

}
