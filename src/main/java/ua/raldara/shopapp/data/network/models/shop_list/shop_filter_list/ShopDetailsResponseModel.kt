/*
 * Holds one shop entry read by Gson, mapping the JSON keys entity_id, region_name and region onto
 * its fields.
 */
package ua.raldara.shopapp.data.network.models.shop_list.shop_filter_list

import com.google.gson.annotations.SerializedName

data class ShopDetailsResponseModel(
    @SerializedName("entity_id")
    val id: String,
    @SerializedName("region_name")
    val regionName: String,
    @SerializedName("region")
    val region: String
)
