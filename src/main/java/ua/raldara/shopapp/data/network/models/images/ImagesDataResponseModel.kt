/*
 * Holds a single image string that Gson reads from the JSON "image" key.
 */
package ua.raldara.shopapp.data.network.models.images

import com.google.gson.annotations.SerializedName

data class ImagesDataResponseModel(
    @SerializedName("image")
    val image: String
)
