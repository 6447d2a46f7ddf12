/*
 * Gson-mapped block holding a title, content and image; it serves as the offline home response's
 * message block, and every field is nullable.
 */
package ua.raldara.shopapp.data.network.models.screens

import com.google.gson.annotations.SerializedName

data class MessageBlockNetworkModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("image")
    val image: String?
)
