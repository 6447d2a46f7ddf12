/*
 * Describes a products block that both product sliders and product galleries use, with an optional
 * title, background colour, link and product list.
 */
package ua.raldara.shopapp.data.network.models.cmsAdvancedLandingPage

import com.google.gson.annotations.SerializedName
import ua.raldara.shopapp.data.network.models.products.HomeProductResponseModel

/**
 * typename is read from the __typename key and can tell a slider apart from a gallery inside this
 * shared model.
 */
data class ProductsBlockNetworkModel(
    @SerializedName("__typename")
    val typename: String,
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("position")
    val position: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("background_color")
    val backgroundColor: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("products")
    val products: List<HomeProductResponseModel>?
)
