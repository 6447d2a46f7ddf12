/*
 * Maps store config keys to the numeric ids of four text pages.
 */
package ua.raldara.shopapp.data.network.models.text_page

import com.google.gson.annotations.SerializedName

/**
 * Every id is nullable, so a key missing from the JSON leaves that page id null.
 */
data class PageIdsDataResponseModel(
    @SerializedName("cms_advanced_home_page")
    val homePage: Int?,
    @SerializedName("cms_advanced_about_shop_page")
    val aboutShopPage: Int?,
    @SerializedName("cms_advanced_help_page")
    val helpPage: Int?,
    @SerializedName("cms_advanced_bonus_page")
    val bonusPage: Int?,
)
