/*
 * Describes one product as Gson decodes it from a network response. Each property is bound to its
 * JSON key by @SerializedName, so Kotlin names can differ from keys: "articul" fills article and
 * "upsell_products" fills crosssellProducts. It nests other response models for images, prices,
 * labels, gallery, reviews, attributes, options and variants. Through the upsell list it refers to
 * its own type, so one product can carry a tree of related products.
 */
package ua.raldara.shopapp.data.network.models.products

import com.google.gson.annotations.SerializedName

/**
 * Most fields are nullable, so a nullable field holds null when its key is absent. Prices, rating
 * and review count arrive as strings, while saleable quantity is a Double. Two separate image keys
 * feed image and image2.
 */
data class HomeProductResponseModel(
    @SerializedName("id") val id: Int,
    @SerializedName("sku") val sku: String?,
    @SerializedName("articul") val article: String?,
    @SerializedName("stock_status") val stockStatus: StockStatus,
    @SerializedName("listing_image") val listingImage: String?,
    @SerializedName("small_image") val image: ImageResponseModel?,
    @SerializedName("image") val image2: ImageResponseModel?,
    @SerializedName("name") val name: String,
    @SerializedName("special_price") val specialPrice: String?,
    @SerializedName("price_range") val priceRange: PriceRangeResponseModel?,
    @SerializedName("rating_summary") val ratingSummary: String?,
    @SerializedName("reviews_count") val reviewsCount: String?,
    @SerializedName("product_labels") val labels: List<LabelResponseModel>?,
    @SerializedName("in_wish_list") val isFavorite: Boolean = false,
    @SerializedName("short_description") val shortDescription: DescriptionResponseModel?,
    @SerializedName("mobile_description") val description: String?,
    @SerializedName("media_gallery") val mediaGallery: List<MediaGalleryResponseModel>?,
    @SerializedName("resized") val resizedImageResponseModel: ResizedImageResponseModel?,
    @SerializedName("reviews") val reviews: List<ReviewsResponseModel>?,
    @SerializedName("attributes_on_product_list") val attributes: List<AttributeResponseModel>?,
    @SerializedName("attributes_on_product_view") val productAttributes: List<AttributeResponseModel>?,
    @SerializedName("url_rewrites") val urls: List<UrlRewritesResponseModel>?,
    @SerializedName("upsell_products") val crosssellProducts: List<HomeProductResponseModel>?,
    @SerializedName("configurable_options") val configurableOptions: List<ConfigurableOptionResponseModel>?,
    @SerializedName("variants") val variants: List<VariantResponseModel>?,
    @SerializedName("weight_unit") val unit: String?,
    @SerializedName("stock_item_data") val stockItemData: StockItemDataResponseModel?,
    @SerializedName("saleable_qty") val saleableQty: Double?
)
