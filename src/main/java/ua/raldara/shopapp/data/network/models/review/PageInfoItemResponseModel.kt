/*
 * The paging state of a list as the server reports it, read by Gson from snake_case keys.
 */
package ua.raldara.shopapp.data.network.models.review

import com.google.gson.annotations.SerializedName

data class PageInfoItemResponseModel(
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("page_size")
    val pageSize: Int,
    @SerializedName("total_pages")
    val totalPages: Int
)
