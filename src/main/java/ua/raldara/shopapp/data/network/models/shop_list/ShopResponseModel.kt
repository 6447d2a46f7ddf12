/*
 * Gson models of one shop and its brand. Non-null types don't stop Gson from leaving a missing
 * field null; only shortDescription, cityLabel, cityCode and the brand's description are declared
 * nullable. enabled and online arrive as Int, not Boolean.
 */
package ua.raldara.shopapp.data.network.models.shop_list

import com.google.gson.annotations.SerializedName

/**
 * A ShopsFilterList item. phone and work_time arrive as JSON strings that ShopModel parses; the
 * shop's city is its region.
 */
data class ShopResponseModel(
    @SerializedName("entity_id")
    val id: Int,
    @SerializedName("enabled")
    val enabled: Int,
    @SerializedName("online")
    val online: Int,
    @SerializedName("brand")
    val brand: Brand,
    @SerializedName("address")
    val address: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("distance")
    val distance: Int,
    @SerializedName("latitude")
    val latitude: Float,
    @SerializedName("longitude")
    val longitude: Float,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("short_description")
    val shortDescription: String?,
    @SerializedName("work_time")
    val workTime: String,
    @SerializedName("region_name")
    val cityLabel: String?,
    @SerializedName("region")
    val cityCode: String?
) {
    /**
     * The shop's brand, nested under brand; title and image are read as non-null, while
     * description may be absent.
     */
    data class Brand(
        @SerializedName("image")
        val image: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("description")
        val description: String?
    )
}
