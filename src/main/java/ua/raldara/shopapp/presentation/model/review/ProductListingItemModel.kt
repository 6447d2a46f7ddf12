/*
 * Describes one product listing in the review screens. The companion converter builds it from the
 * network model by passing each of the four fields straight across, with no changes to the values.
 */
package ua.raldara.shopapp.presentation.model.review

import com.google.gson.annotations.SerializedName

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.review.ProductListingItemResponseModel

data class ProductListingItemModel(
    @SerializedName("listing_image")
    var listingImage: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("sku")
    val sku: String?,
    @SerializedName("name")
    val name: String
){
    companion object : NetworkConverter<ProductListingItemResponseModel, ProductListingItemModel> {
        override fun convertFromNetworkResponse(response: ProductListingItemResponseModel): ProductListingItemModel {
            return ProductListingItemModel(
               listingImage = response.listingImage,
                id = response.id,
                sku = response.sku,
                name = response.name
            )
        }
    }
}
