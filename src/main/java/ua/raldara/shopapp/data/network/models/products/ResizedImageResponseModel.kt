/*
 * Holds the gallery entries that Gson reads from the "image" field.
 */
package ua.raldara.shopapp.data.network.models.products

import com.google.gson.annotations.SerializedName

data class ResizedImageResponseModel(
    @SerializedName("image") val images: List<MediaGalleryResponseModel>
)
