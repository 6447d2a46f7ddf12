/*
 * Defers the Retrofit call that fetches one category's filters until it is invoked, then executes
 * it synchronously. It returns the raw Response, including non-success status codes.
 */
package ua.raldara.shopapp.data.network.repository

import retrofit2.Call
import retrofit2.Response
import ua.raldara.shopapp.data.network.models.BaseResponse
import ua.raldara.shopapp.data.network.models.catalog.CatalogFiltersResponseModel

internal class CatalogFiltersRequest(private val call: Call<BaseResponse<CatalogFiltersResponseModel>>) :
    () -> Response<BaseResponse<CatalogFiltersResponseModel>> {

    override fun invoke(): Response<BaseResponse<CatalogFiltersResponseModel>> =
        call.execute()
}
