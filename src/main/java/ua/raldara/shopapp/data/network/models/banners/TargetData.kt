/*
 * Holds a banner's target_data object, where type is declared non-null while data may be null.
 */
package ua.raldara.shopapp.data.network.models.banners

import com.google.gson.annotations.SerializedName

data class TargetData(
    @SerializedName("data")
    val data: String?,

    @SerializedName("type")
    val type: String
)
