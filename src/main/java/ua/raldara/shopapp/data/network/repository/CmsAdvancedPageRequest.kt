/*
 * Wraps the Retrofit call for one CMS advanced page. Invoking it executes the call synchronously,
 * blocks the current thread and returns the unprocessed Response.
 */
package ua.raldara.shopapp.data.network.repository

import retrofit2.Call
import retrofit2.Response
import ua.raldara.shopapp.data.network.models.BaseResponse
import ua.raldara.shopapp.data.network.models.cmsAdvanced.CmsAdvancedPageResponseModel

internal class CmsAdvancedPageRequest(private val call: Call<BaseResponse<CmsAdvancedPageResponseModel>>) :
    () -> Response<BaseResponse<CmsAdvancedPageResponseModel>> {

    override fun invoke(): Response<BaseResponse<CmsAdvancedPageResponseModel>> = call.execute()
}
