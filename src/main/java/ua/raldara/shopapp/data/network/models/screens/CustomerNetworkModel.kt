package ua.raldara.shopapp.data.network.models.screens

import com.google.gson.annotations.SerializedName

/** Customer data holding the wish list. */
data class CustomerNetworkModel(
    @SerializedName("wishlist") val wishList: ItemsNetworkModel,
)
