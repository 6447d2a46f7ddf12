/*
 * Gson reads the object under the "cmsAdvancedPage" JSON key into one page model.
 */
package ua.raldara.shopapp.data.network.models.cmsAdvanced

import com.google.gson.annotations.SerializedName

data class CmsAdvancedPageResponseModel(
    @SerializedName("cmsAdvancedPage")
    val page: PageNetworkModel
)
