/*
 * Top-level review response, nested as reviews, then items, then each review entry.
 */
package ua.raldara.shopapp.data.network.models.customer

import com.google.gson.annotations.SerializedName

data class MyReviewsNetworkModel(
    @SerializedName("reviews") val reviews: MyReviewsItemsNetworkModel
)
