package ua.raldara.shopapp.data.network.models.screens

import com.google.gson.annotations.SerializedName

import ua.raldara.shopapp.data.network.models.products.HomeProductResponseModel

/** A single item of a [CartNetworkModel]. */
data class CartProductsNetworkModel(
    @SerializedName("id") val id: Int,
    @SerializedName("quantity") val count: Double = 0.0,
    @SerializedName("product") val product: HomeProductResponseModel,
)
