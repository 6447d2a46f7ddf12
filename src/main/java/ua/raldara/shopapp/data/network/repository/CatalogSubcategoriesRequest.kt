/*
 * Carries the Retrofit call for a category's subcategories and executes it synchronously when
 * invoked, returning the raw Response. A Retrofit call may be executed only once.
 */
package ua.raldara.shopapp.data.network.repository

import retrofit2.Call
import retrofit2.Response
import ua.raldara.shopapp.data.network.models.BaseResponse
import ua.raldara.shopapp.data.network.models.catalog.CatalogSubcategoriesResponseModel

internal class CatalogSubcategoriesRequest(private val call: Call<BaseResponse<CatalogSubcategoriesResponseModel>>) :
    () -> Response<BaseResponse<CatalogSubcategoriesResponseModel>> {

    override fun invoke(): Response<BaseResponse<CatalogSubcategoriesResponseModel>> =
        call.execute()
}
