/*
 * Gson reads one sale-platform logo entry and maps its long JSON keys onto short property names
 * through @SerializedName.
 */
package ua.raldara.shopapp.data.network.models.platforms

import com.google.gson.annotations.SerializedName

data class PlatformsLogosResponseModel(
    @SerializedName("home_sale_platform_slider_list_mobile")
    val imageUrl: String,
    @SerializedName("home_sale_platform_slider_list_mobile_size_proportion")
    val proportion: Float,
    @SerializedName("home_sale_platform_list_tooltip")
    val tooltip: String?,
    @SerializedName("home_sale_platform_list_status")
    val status: String,
    @SerializedName("home_sale_platform_list_position")
    val position: Int,
)
