package ua.raldara.shopapp.data.network.models.products

import com.google.gson.annotations.SerializedName

/**
 * swatch_data { value }: a colour code or image path, as the server gives it.
 */
data class SwatchDataResponseModel(
    @SerializedName("value")
    val value: String
)
