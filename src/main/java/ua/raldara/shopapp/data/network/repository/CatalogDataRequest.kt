/*
 * Holds the Retrofit call for catalog data and runs it synchronously when invoked, blocking the
 * caller. The wrapped call can be executed only once.
 */
package ua.raldara.shopapp.data.network.repository

import retrofit2.Call
import retrofit2.Response
import ua.raldara.shopapp.data.network.models.BaseResponse
import ua.raldara.shopapp.data.network.models.catalog.CatalogResponseModel

internal class CatalogDataRequest(private val call: Call<BaseResponse<CatalogResponseModel>>) :
    () -> Response<BaseResponse<CatalogResponseModel>> {

    override fun invoke(): Response<BaseResponse<CatalogResponseModel>> = call.execute()
}
