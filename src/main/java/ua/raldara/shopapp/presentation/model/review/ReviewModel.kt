/*
 * Converts a review network response into a presentation model. The companion object acts as the
 * NetworkConverter: the item list goes through ItemReviewModel's converter, and the total count
 * and page info are copied unchanged. The SerializedName keys map the fields to JSON names for
 * Gson.
 */
package ua.raldara.shopapp.presentation.model.review

import com.google.gson.annotations.SerializedName
import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.page.PageInfoResponseModel
import ua.raldara.shopapp.data.network.models.review.ReviewResponseModel

data class ReviewModel(
    @SerializedName("items")
    var items: List<ItemReviewModel>?,
    @SerializedName("total_count")
    var totalCount: Int,
    @SerializedName("page_info")
    val pageInfo: PageInfoResponseModel,
) {
    companion object : NetworkConverter<ReviewResponseModel, ReviewModel> {

        override fun convertFromNetworkResponse(response: ReviewResponseModel): ReviewModel {
            // A null item list stays null rather than becoming empty, and ItemReviewModel's
            // converter runs only when items are present.
            val items = response.items?.let { ItemReviewModel.convertFromNetworkResponse(it) }
            val totalCount = response.totalCount
            val pageInfo = response.pageInfo
            return ReviewModel(items = items, totalCount = totalCount, pageInfo = pageInfo)
        }
    }
}
