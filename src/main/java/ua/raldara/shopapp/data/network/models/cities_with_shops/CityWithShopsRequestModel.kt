/*
 * Maps one city entry from the JSON into Kotlin fields by their Gson names, with latitude and
 * longitude read as Double.
 */
package ua.raldara.shopapp.data.network.models.cities_with_shops

import com.google.gson.annotations.SerializedName

/**
 * isActive, shopsExist and shopsOnlineExist are typed as Int rather than Boolean, so Gson expects
 * numeric flags in the JSON.
 */
data class CityWithShopsRequestModel(
    @SerializedName("entity_id")
    val entityId: String,
    @SerializedName("is_active")
    val isActive: Int,
    @SerializedName("shops_exist")
    val shopsExist: Int,
    @SerializedName("shops_online_exist")
    val shopsOnlineExist: Int,
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double
)
