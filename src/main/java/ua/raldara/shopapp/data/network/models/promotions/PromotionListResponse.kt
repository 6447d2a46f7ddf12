/*
 * Wraps the blogPostList array of promotion entries; the list stays null when the key is missing.
 */
package ua.raldara.shopapp.data.network.models.promotions

import com.google.gson.annotations.SerializedName

data class PromotionListResponse (
        @SerializedName("blogPostList")
        val blogPostList: List<PromotionResponseModel>? = null
)
