/*
 * Holds one review as a Gson-mappable model whose JSON keys are snake_case, and builds it from the
 * network review model field by field. Scalar fields are copied unchanged, while rating votes and
 * the product are handed to their own companion converters. A change to either nested type is
 * therefore made in its converter, not here.
 */
package ua.raldara.shopapp.presentation.model.review

import com.google.gson.annotations.SerializedName
import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.review.ItemReviewResponseModel

data class ItemReviewModel(
    @SerializedName("review_id") var reviewId: Int,
    @SerializedName("title") var title: String?,
    @SerializedName("detail") var detail: String?,
    @SerializedName("nickname") var nickname: String?,
    @SerializedName("created_at") var createdAt: String?,
    @SerializedName("updated_at") var updatedAt: String?,
    @SerializedName("contact") var contact: String?,
    @SerializedName("rating_votes") var ratingVotes: List<RatingVotesItemReviewModel>,
    @SerializedName("product") var product: ProductListingItemModel
) {
    companion object : NetworkConverter<ItemReviewResponseModel, ItemReviewModel> {
        /**
         * The text and date fields are nullable and carry a null straight through. The ratingVotes
         * and product fields are non-null, so their converters must return a value. The
         * rating-vote converter receives the whole ratingVotes value in one call.
         */
        override fun convertFromNetworkResponse(response: ItemReviewResponseModel): ItemReviewModel {
            return ItemReviewModel(
                reviewId = response.reviewId,
                title = response.title,
                detail = response.detail,
                nickname = response.nickname,
                createdAt = response.createdAt,
                updatedAt = response.updatedAt,
                contact = response.contact,
                ratingVotes = RatingVotesItemReviewModel.convertFromNetworkResponse(response.ratingVotes),
                product = ProductListingItemModel.convertFromNetworkResponse(response.product)
            )
        }
    }
}
