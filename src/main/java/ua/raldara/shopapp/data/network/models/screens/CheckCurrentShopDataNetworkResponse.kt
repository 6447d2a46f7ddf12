package ua.raldara.shopapp.data.network.models.screens

import com.google.gson.annotations.SerializedName

/** Returned by the query `checkCurrentShopData`. */
data class CheckCurrentShopDataNetworkResponse(
    @SerializedName("checkCurrentShopData") val data: ShopStatusNetworkModel
)
