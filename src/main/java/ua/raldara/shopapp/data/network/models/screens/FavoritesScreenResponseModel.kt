package ua.raldara.shopapp.data.network.models.screens

import com.google.gson.annotations.SerializedName

import ua.raldara.shopapp.data.network.models.products.HomeProductResponseModel

/** Favorites screen data: customer wish list, viewed products and carts. */
data class FavoritesScreenResponseModel(
    @SerializedName("customer") val customer: CustomerNetworkModel?,
    @SerializedName("viewedProducts") val viewedProducts: List<HomeProductResponseModel>,
    @SerializedName("customerCart") val cart: CartNetworkModel? = null,
    @SerializedName("cart") val anonymousCart: CartNetworkModel? = null
)
