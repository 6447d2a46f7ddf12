/*
 * Request body whose id strings serialize under the key "in", for example {"in":["5","7"]}.
 */
package ua.raldara.shopapp.data.network.models.promotions

import com.google.gson.annotations.SerializedName

data class PromotionsListRequestModel(
        @SerializedName("in")
        val idList: List<String>
)
