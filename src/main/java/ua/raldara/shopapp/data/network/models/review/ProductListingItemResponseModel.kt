/*
 * Describes the product a review refers to; only sku is nullable, and the other three fields are
 * required.
 */
package ua.raldara.shopapp.data.network.models.review

import com.google.gson.annotations.SerializedName

data class ProductListingItemResponseModel(
    @SerializedName("listing_image")
    var listingImage: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("sku")
    val sku: String?,
    @SerializedName("name")
    val name: String
)
