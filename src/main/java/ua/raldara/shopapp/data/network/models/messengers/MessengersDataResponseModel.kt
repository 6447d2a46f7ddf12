/*
 * Gson fills this class with one messenger entry from JSON. Each @SerializedName maps a snake_case
 * key such as "icon_id" onto a camelCase property, so renaming a property does not change the key
 * it reads.
 */
package ua.raldara.shopapp.data.network.models.messengers

import com.google.gson.annotations.SerializedName

data class MessengersDataResponseModel(
    @SerializedName("icon_id")
    val iconId: Int,
    @SerializedName("icon_image")
    val iconImage: String,
    @SerializedName("icon_svg")
    val iconSvg: String,
    @SerializedName("icon_type_id")
    val iconTypeId: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("position")
    val position: Int,
    @SerializedName("type_id")
    val typeId: Int,
    @SerializedName("type_name")
    val typeName: String,
    @SerializedName("url")
    val url: String,
)
