/*
 * Carries the paging position for review lists: the current page, page size and total pages. The
 * companion converter copies each one from the network page-info model, and Gson reads and writes
 * them under the snake_case keys given in the annotations.
 */
package ua.raldara.shopapp.presentation.model.review

import com.google.gson.annotations.SerializedName

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.review.PageInfoItemResponseModel

data class PageInfoItemModel(
    @SerializedName("current_page")
    var currentPage: Int,
    @SerializedName("page_size")
    var pageSize: Int,
    @SerializedName("total_pages")
    var totalPages: Int
){
    companion object : NetworkConverter<PageInfoItemResponseModel,PageInfoItemModel>{
        override fun convertFromNetworkResponse(response: PageInfoItemResponseModel): PageInfoItemModel {
            return PageInfoItemModel(
                currentPage = response.currentPage,
                pageSize = response.pageSize,
                totalPages = response.totalPages
            )
        }

    }
}
