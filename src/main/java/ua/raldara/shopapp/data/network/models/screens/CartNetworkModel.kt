package ua.raldara.shopapp.data.network.models.screens

import com.google.gson.annotations.SerializedName

/** Returned by queries `customerCart` or `cart`. */
data class CartNetworkModel(
    @SerializedName("id") val id: String?,
    @SerializedName("items") val products: List<CartProductsNetworkModel>,
)
