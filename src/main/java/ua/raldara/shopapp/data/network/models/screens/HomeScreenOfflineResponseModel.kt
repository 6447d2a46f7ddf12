/*
 * Gson-mapped home screen response for the offline shop. Banners are declared non-null, while the
 * anonymous cart under the cart key and the offline message block are nullable.
 */
package ua.raldara.shopapp.data.network.models.screens

import com.google.gson.annotations.SerializedName
import ua.raldara.shopapp.data.network.models.banners.MainScreenBannersNetworkModel

data class HomeScreenOfflineResponseModel(
    @SerializedName("mainScreenBanners")
    val banners: MainScreenBannersNetworkModel,
    @SerializedName("cart")
    val anonymousCart: CartNetworkModel? = null,
    @SerializedName("getShopOfflineMobileMainScreenBlock")
    val offlineBlock: MessageBlockNetworkModel? = null
)
