/*
 * Holds one social link of a store as Gson reads it from JSON, binding each snake_case key to a
 * camelCase property through SerializedName.
 */
package ua.raldara.shopapp.data.network.models.store

import com.google.gson.annotations.SerializedName

/**
 * The key icon_type_id is read into iconType, so that property holds the icon type id.
 */
data class StoreSocialLinkData (
    @SerializedName("icon_id") val iconId: String,
    @SerializedName("icon_image") val iconImage: String,
    @SerializedName("icon_svg") val iconSvg: String,
    @SerializedName("icon_type_id") val iconType: Int,
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("position") val position: Int,
    @SerializedName("type_id") val typeId: Int,
    @SerializedName("type_name") val typeName: String,
    @SerializedName("url") val url: String,
)
