/*
 * Models one shop link entry read from JSON, with every field nullable so that a missing key
 * leaves null.
 */
package ua.raldara.shopapp.data.network.models.shop_links

import com.google.gson.annotations.SerializedName

/**
 * Snake_case JSON keys such as type_id and icon_image map to camelCase properties, and icon holds
 * the icon_image value.
 */
data class ShopLinkResponseModel(
    @SerializedName("type_name")
    val typeName: String? = null,
    @SerializedName("type_id")
    val typeId: Int? = null,
    @SerializedName("icon_image")
    val icon: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("position")
    val position: Int? = null,
    @SerializedName("icon_id")
    val iconId: Int? = null,
    @SerializedName("icon_type_id")
    val iconTypeId: Int? = null,
    @SerializedName("url")
    val url: String? = null
)
