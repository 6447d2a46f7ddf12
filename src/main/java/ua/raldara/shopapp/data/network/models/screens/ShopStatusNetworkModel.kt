/*
 * Shop status, with the online flag read as an integer from is_online.
 */
package ua.raldara.shopapp.data.network.models.screens

import com.google.gson.annotations.SerializedName

data class ShopStatusNetworkModel(
    @SerializedName("is_online")
    val isOnline: Int
)
