/*
 * Holds a wishlist reply that Gson fills from JSON: an integer status plus the wishlist items as
 * an ItemsNetworkModel.
 */
package ua.raldara.shopapp.data.network.models.wishlist

import com.google.gson.annotations.SerializedName
import ua.raldara.shopapp.data.network.models.screens.ItemsNetworkModel

data class WishlistNetworkModel(
    @SerializedName("status")
    val status: Int,
    @SerializedName("wishlist")
    val wishlist: ItemsNetworkModel
)
