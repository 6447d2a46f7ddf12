/*
 * Holds the list of page records that Gson reads from the key cmsAdvancedPageList.
 */
package ua.raldara.shopapp.data.network.models.text_page

import com.google.gson.annotations.SerializedName

data class PageListResponseModel(
    @SerializedName("cmsAdvancedPageList")
    val cmsAdvancedPageList: List<PageResponseModel>
)
