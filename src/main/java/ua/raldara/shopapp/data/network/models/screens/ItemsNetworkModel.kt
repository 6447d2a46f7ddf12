/*
 * Wraps the list of cart products read from the items key.
 */
package ua.raldara.shopapp.data.network.models.screens

import com.google.gson.annotations.SerializedName

data class ItemsNetworkModel(
    @SerializedName("items")
    val items: List<CartProductsNetworkModel>
)
