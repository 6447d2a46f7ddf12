/*
 * Gson maps one shipping department JSON object into strings, renaming the key work_time to
 * schedule.
 */
package ua.raldara.shopapp.data.network.models.checkout

import com.google.gson.annotations.SerializedName

data class ShippingDepartmentsSelfGetResponseModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("latitude")
    val latitude: String,
    @SerializedName("longitude")
    val longitude: String,
    @SerializedName("work_time")
    val schedule: String,
    @SerializedName("value")
    val value: String

)
