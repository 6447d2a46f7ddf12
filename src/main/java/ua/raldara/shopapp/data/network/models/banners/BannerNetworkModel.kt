/*
 * Gson maps one main-screen banner JSON object onto this class, renaming mobile_banner to url and
 * otherwise keeping the keys' meaning.
 */
package ua.raldara.shopapp.data.network.models.banners

import com.google.gson.annotations.SerializedName

data class BannerNetworkModel(
    @SerializedName("mobile_banner")
    val url: String,

    @SerializedName("url_type")
    val type: String?,

    @SerializedName("url_value")
    val urlValue: String?,

    @SerializedName("category_name")
    val categoryName: String?,

    @SerializedName("target_data")
    val targetData: TargetData,

    @SerializedName("banner_type")
    val bannerType: Int
)
