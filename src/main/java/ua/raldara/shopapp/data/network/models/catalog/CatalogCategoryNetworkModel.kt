/*
 * Models a catalog category read from JSON; children holds categories of this same type, so the
 * structure can nest to any depth, and mobile_image and mobile_order map onto image and position.
 */
package ua.raldara.shopapp.data.network.models.catalog

import com.google.gson.annotations.SerializedName

data class CatalogCategoryNetworkModel(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("product_count") val productCount: Int?,
    @SerializedName("mobile_image") val image: String?,
    @SerializedName("mobile_order") val position: Int?,
    @SerializedName("level") val level: Int?,
    @SerializedName("children_count") val childrenCount: Int?,
    @SerializedName("children") val children: List<CatalogCategoryNetworkModel>? = null
)
