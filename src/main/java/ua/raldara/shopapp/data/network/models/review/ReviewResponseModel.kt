/*
 * Gson fills one page of reviews together with total_count and page_info.
 */
package ua.raldara.shopapp.data.network.models.review

import com.google.gson.annotations.SerializedName

import ua.raldara.shopapp.data.network.models.page.PageInfoResponseModel

/**
 * items may be null when the JSON lacks that key or sends null.
 */
data class ReviewResponseModel(
    @SerializedName("items")
    var items: List<ItemReviewResponseModel>?,
    @SerializedName("total_count")
    var totalCount: Int,
    @SerializedName("page_info")
    val pageInfo: PageInfoResponseModel,
)
