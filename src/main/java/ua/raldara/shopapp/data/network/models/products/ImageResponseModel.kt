package ua.raldara.shopapp.data.network.models.products

import com.google.gson.annotations.SerializedName

/**
 * An image selection ({ url }); Gson may still leave url null when the server sends none.
 */
data class ImageResponseModel(
    @SerializedName("url")
    val url: String
)
