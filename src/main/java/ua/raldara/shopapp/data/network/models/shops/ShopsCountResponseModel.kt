/*
 * Reads the integer under countActiveShopsByRegion; Gson leaves count at 0 when that key is
 * absent.
 */
package ua.raldara.shopapp.data.network.models.shops

import com.google.gson.annotations.SerializedName

data class ShopsCountResponseModel(
    @SerializedName("countActiveShopsByRegion")
    val count: Int
)
