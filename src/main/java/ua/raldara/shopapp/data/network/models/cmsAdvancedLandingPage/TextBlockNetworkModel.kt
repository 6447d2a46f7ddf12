/*
 * Maps a text block of a landing page, where the enabled flag and position are required but the
 * title, background colour and text may be null.
 */
package ua.raldara.shopapp.data.network.models.cmsAdvancedLandingPage

import com.google.gson.annotations.SerializedName

data class TextBlockNetworkModel(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("position")
    val position: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("background_color")
    val backgroundColor: String?,
    @SerializedName("text_content")
    val textContent: String?
)
