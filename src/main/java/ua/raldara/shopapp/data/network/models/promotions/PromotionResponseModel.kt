/*
 * Holds one promotion entry inside blogPostList. Every field defaults to null, so a key missing
 * from the JSON stays null.
 */
package ua.raldara.shopapp.data.network.models.promotions

import com.google.gson.annotations.SerializedName

data class PromotionResponseModel(
    @SerializedName("entity_id")
    val entityId : Int? = null,
    @SerializedName("title")
    val title : String? = null,
    @SerializedName("content")
    val content : String? = null,
    @SerializedName("description")
    val description : String? = null,
    @SerializedName("image")
    val image : String? = null,
    @SerializedName("updated_at")
    val updatedAt : String? = null,
    @SerializedName("created_at")
    val createdAt : String? = null,
    @SerializedName("additional_attributes")
    val listOfAttribute : List <PromotionsAdditionalResponseModel>? = null,
    @SerializedName("url_key")
    val urlKey : String? = null
)
