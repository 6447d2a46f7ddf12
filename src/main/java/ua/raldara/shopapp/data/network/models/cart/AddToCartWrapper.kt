/*
 * Shared by both add-to-cart responses; cart stays null when the JSON omits it.
 */
package ua.raldara.shopapp.data.network.models.cart

import com.google.gson.annotations.SerializedName
import ua.raldara.shopapp.data.network.models.screens.CartNetworkModel

data class AddToCartWrapper(
    @SerializedName("cart")
    val cart: CartNetworkModel? = null
)
