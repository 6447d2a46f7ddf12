/*
 * Top-level banners response, where Gson reads the mainScreenBanners object into its nested model.
 */
package ua.raldara.shopapp.data.network.models.banners

import com.google.gson.annotations.SerializedName

data class BannersResponseModel(
    @SerializedName("mainScreenBanners")
    val mainScreenBanners: MainScreenBannersNetworkModel
)
