/*
 * Describes one button block: whether it is enabled, its position and title, and optional
 * background, text and button colors plus a link. Gson reads each field from its snake_case key,
 * and callers must handle the nullable colors and URL when a block omits them.
 */
package ua.raldara.shopapp.data.network.models.cmsAdvancedLandingPage

import com.google.gson.annotations.SerializedName

data class ButtonBlockNetworkModel(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("position")
    val position: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("background_color")
    val backgroundColor: String?,
    @SerializedName("text_color")
    val textColor: String?,
    @SerializedName("button_color")
    val buttonColor: String?,
    @SerializedName("url")
    val url: String?
)
