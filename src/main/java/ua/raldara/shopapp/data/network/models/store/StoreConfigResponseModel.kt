/*
 * Maps five store configuration JSON keys onto properties; the four crm_promotion keys land in
 * storeBlog and promoText names, so the Kotlin names do not mirror the keys.
 */
package ua.raldara.shopapp.data.network.models.store

import com.google.gson.annotations.SerializedName

data class StoreConfigResponseModel(
    @SerializedName("crm_promotion_button_enable") val storeBlogButtonEnable: Boolean,
    @SerializedName("crm_promotion_button_url") val storeBlogButtonUrl: String,
    @SerializedName("crm_promotion_mobile_data") val storeBlogMobileData: String,
    @SerializedName("crm_promotion_tooltip_message") val promoText: String,
    @SerializedName("store_catalog_upsell_products_title") val productsUpsellTitle: String,
)
