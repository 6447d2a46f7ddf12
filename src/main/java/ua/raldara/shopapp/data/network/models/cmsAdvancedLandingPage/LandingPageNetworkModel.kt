/*
 * Models a CMS landing page as Gson reads it: an entity id, a URL key and background settings,
 * plus one list per kind of block. Each shown block model has its own position field, so content
 * spread across the separate lists can be put back into one order.
 */
package ua.raldara.shopapp.data.network.models.cmsAdvancedLandingPage

import com.google.gson.annotations.SerializedName

/**
 * Every block list is nullable, so a missing key leaves null rather than an empty list.
 */
data class LandingPageNetworkModel(
    @SerializedName("entity_id")
    val entityId: Int,
    @SerializedName("url_key")
    val urlKey: String,
    @SerializedName("background_color")
    val backgroundColor: String,
    @SerializedName("background_image")
    val backgroundImage: String?,

    @SerializedName("text_blocks")
    val textBlocks: List<TextBlockNetworkModel>?,
    @SerializedName("product_sliders")
    val productSliders: List<ProductsBlockNetworkModel>?,
    @SerializedName("product_galleries")
    val productGalleries: List<ProductsBlockNetworkModel>?,
    @SerializedName("image_galleries")
    val imageGalleries: List<ImageGalleryNetworkModel>?,
    @SerializedName("image_sliders")
    val imageSliders: List<ImageSliderNetworkModel>?,
    @SerializedName("video_blocks")
    val videoBlocks: List<VideoBlockNetworkModel>?,
    @SerializedName("button_blocks")
    val buttonBlocks: List<ButtonBlockNetworkModel>?
)
