/*
 * Holds one settlement entry that Gson parses from JSON; the latitude and longitude coordinates
 * are kept as strings, like the other fields.
 */
package ua.raldara.shopapp.data.network.models.checkout

import com.google.gson.annotations.SerializedName

data class CityItemResponseModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("latitude")
    val latitude: String,
    @SerializedName("longitude")
    val longitude: String,
    @SerializedName("value")
    val value: String
)
