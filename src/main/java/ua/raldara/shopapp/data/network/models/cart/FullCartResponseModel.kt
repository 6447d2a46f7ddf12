/*
 * Holds a Gson-parsed cart payload. Every field is nullable, and the customerCart and cart keys
 * both read into the same CustomerCartResponseModel type.
 */
package ua.raldara.shopapp.data.network.models.cart

import com.google.gson.annotations.SerializedName

import ua.raldara.shopapp.data.network.models.products.HomeProductResponseModel

data class FullCartResponseModel(
    @SerializedName("viewedProducts") val viewedProducts: List<HomeProductResponseModel>?,
    @SerializedName("customerCart") val customerCartResponseModel: CustomerCartResponseModel?,
    @SerializedName("cart") val cart: CustomerCartResponseModel?
)
