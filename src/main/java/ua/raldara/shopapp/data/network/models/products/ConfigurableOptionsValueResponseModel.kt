/*
 * Holds one selectable value of a configurable option, read by Gson.
 */
package ua.raldara.shopapp.data.network.models.products

import com.google.gson.annotations.SerializedName

/**
 * swatchData is nullable, so a value may arrive without swatch data.
 */
data class ConfigurableOptionsValueResponseModel(
    @SerializedName("value_index")
    val valueIndex: Int,

    @SerializedName("label")
    val label: String,

    @SerializedName("swatch_data")
    val swatchData: SwatchDataResponseModel?
)
