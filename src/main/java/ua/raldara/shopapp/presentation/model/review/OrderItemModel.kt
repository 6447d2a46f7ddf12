/*
 * Describes one ordered product with the Gson keys sku, listing_image, id and name, and builds it
 * from the network order-item model by copying each field one to one. All four fields are
 * nullable, so a missing value passes through as null.
 */
package ua.raldara.shopapp.presentation.model.review

import com.google.gson.annotations.SerializedName
import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.review.OrderItemResponseModel

data class OrderItemModel(
    @SerializedName("sku") var sku: String?,
    @SerializedName("listing_image") var listingImage: String?,
    @SerializedName("id") val productId: Int?,
    @SerializedName("name") val name: String?
) {
    companion object : NetworkConverter<OrderItemResponseModel, OrderItemModel> {
        /**
         * No defaults are filled in here, so a null productId reaches callers unchanged.
         */
        override fun convertFromNetworkResponse(response: OrderItemResponseModel): OrderItemModel {
            return OrderItemModel(
                sku = response.sku,
                listingImage = response.listingImage,
                productId = response.productId,
                name = response.name
            )
        }
    }
}
