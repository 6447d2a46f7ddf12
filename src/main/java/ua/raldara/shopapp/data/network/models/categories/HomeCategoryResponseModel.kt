/*
 * Gson fills one entry from flat JSON keys; url_key maps to urlKey and mobile_image to
 * mobileImage, while every other key keeps its name.
 */
package ua.raldara.shopapp.data.network.models.categories

import com.google.gson.annotations.SerializedName

data class HomeCategoryResponseModel(
    @SerializedName("id")
    val id: Int ,
    @SerializedName("url_key")
    val urlKey: String ,
    @SerializedName("image")
    val image: String ,
    @SerializedName("mobile_image")
    val mobileImage: String ,
    @SerializedName("name")
    val name: String ,
    @SerializedName("position")
    val position: Int ,
    @SerializedName("level")
    val level: Int
)
