/*
 * Gson reads the JSON key addToWishList into a nested WishlistNetworkModel.
 */
package ua.raldara.shopapp.data.network.models.wishlist

import com.google.gson.annotations.SerializedName

data class AddToWishListWishlistShortResponseModel(
    @SerializedName("addToWishList")
    val addToWishList: WishlistNetworkModel
)
