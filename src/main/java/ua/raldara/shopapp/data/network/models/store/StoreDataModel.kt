/*
 * Describes one store entry from JSON; store_id and website_id arrive as strings, and is_default
 * fills the default flag.
 */
package ua.raldara.shopapp.data.network.models.store

import com.google.gson.annotations.SerializedName

data class StoreDataModel(
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String,
    @SerializedName("locale") val locale: String,
    @SerializedName("store_id") val storeId: String,
    @SerializedName("website_id") val webSiteId: String,
    @SerializedName("is_default") val default: Boolean
)
