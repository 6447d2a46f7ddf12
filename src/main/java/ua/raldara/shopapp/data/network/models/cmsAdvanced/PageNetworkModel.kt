/*
 * Holds a page's name, description and URL key, which Gson reads from the matching snake_case JSON
 * keys.
 */
package ua.raldara.shopapp.data.network.models.cmsAdvanced

import com.google.gson.annotations.SerializedName

data class PageNetworkModel(
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("url_key")
    val urlKey: String
)
