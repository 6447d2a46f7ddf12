/*
 * Wraps the "items" array of review entries as a list of MyReviewItemNetworkModel.
 */
package ua.raldara.shopapp.data.network.models.customer

import com.google.gson.annotations.SerializedName

data class MyReviewsItemsNetworkModel(
    @SerializedName("items") val items: List<MyReviewItemNetworkModel>
)
