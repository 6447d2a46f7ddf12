package ua.raldara.shopapp.data.network.models.text_page

import com.google.gson.annotations.SerializedName

/**
 * One cmsAdvancedPageList entry: the page's name and its HTML description.
 */
data class PageResponseModel(
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String
)
