/*
 * Describes a rated product as read from JSON: its name, its numeric id and its image, which is
 * mapped by ImageResponseModel.
 */
package ua.raldara.shopapp.data.network.models.customer

import com.google.gson.annotations.SerializedName
import ua.raldara.shopapp.data.network.models.products.ImageResponseModel

data class RatingProductNetworkModel(
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val image: ImageResponseModel,
    @SerializedName("id")
    val id: Int,
)
