/*
 * Describes one review as Gson reads it from JSON, with each @SerializedName mapping a snake_case
 * key to a camelCase property.
 */
package ua.raldara.shopapp.data.network.models.review

import com.google.gson.annotations.SerializedName

/**
 * Nests a list of rating vote entries and one product listing item, so parsing a review also
 * parses those objects; every property has a non-null type, but Gson fills fields by reflection
 * and may still leave one null when its key is absent.
 */
data class ItemReviewResponseModel(

    @SerializedName("review_id"        ) var reviewId      : Int                                    ,
    @SerializedName("title"            ) var title         : String                                 ,
    @SerializedName("detail"           ) var detail        : String                                 ,
    @SerializedName("nickname"         ) var nickname      : String                                 ,
    @SerializedName("created_at"       ) var createdAt     : String                                 ,
    @SerializedName("updated_at"       ) var updatedAt     : String                                 ,
    @SerializedName("rating_votes"     ) var ratingVotes   : List<RatingVotesItemReviewResponseModel>    ,
    @SerializedName("product"          ) var product       : ProductListingItemResponseModel                 ,
    @SerializedName("contact"          ) var contact       : String

)
