/*
 * Wraps the banners array, which Gson deserializes element by element into BannerNetworkModel.
 */
package ua.raldara.shopapp.data.network.models.banners

import com.google.gson.annotations.SerializedName

data class MainScreenBannersNetworkModel(
    @SerializedName("banners")
    val banners: List<BannerNetworkModel>
)
