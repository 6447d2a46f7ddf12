/*
 * Wraps the cart that Gson reads from the JSON key customerCart, exposing it as cart.
 */
package ua.raldara.shopapp.data.network.models.cart

import com.google.gson.annotations.SerializedName
import ua.raldara.shopapp.data.network.models.screens.CartNetworkModel

data class CartResponseModel(
    @SerializedName ("customerCart")
    val cart: CartNetworkModel
)
