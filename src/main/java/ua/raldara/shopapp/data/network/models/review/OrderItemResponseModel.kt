/*
 * Describes one ordered product; all four fields are nullable, so absent JSON keys are read as
 * null.
 */
package ua.raldara.shopapp.data.network.models.review

import com.google.gson.annotations.SerializedName

data class OrderItemResponseModel(
    @SerializedName("sku") var sku: String?,
    @SerializedName("listing_image") var listingImage: String?,
    @SerializedName("id")
    val productId: Int?,
    @SerializedName("name")
    val name: String?,
    )
