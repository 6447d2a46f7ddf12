/*
 * Builds the presentation product model from the network product response, then adds user state:
 * wish-list and cart data from network lists through the companion, or from stored entities
 * through updateCartData. At construction, variants and configurable options are folded into a
 * one- or two-level attribute tree. The first available entries in that tree select the default
 * variant, which drives availability, the SKU used for cart matching and the summed cart count.
 * Tree products are deep copies, so cart counts are written to the tree and to the variants
 * separately.
 */
package ua.raldara.shopapp.presentation.model.items

import com.google.gson.Gson
import java.math.BigDecimal
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.products.HomeProductResponseModel
import ua.raldara.shopapp.data.network.models.products.StockStatus
import ua.raldara.shopapp.data.network.models.screens.CartNetworkModel
import ua.raldara.shopapp.data.network.models.screens.CartProductsNetworkModel
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.data.storage.database.tables.ProductEntity
import ua.raldara.shopapp.tools.toBoolean

/**
 * cartCount, cartProductId, isFavorite and favoriteProductId are mutable because updateCounters or
 * updateCartData fills them in after conversion.
 */
data class NewProductModel(
    val id: Int,
    val sku: String?,
    val article: String?,
    val image: String?,
    val name: String?,
    val price: BigDecimal?,
    val currency: String?,
    val specialPrice: BigDecimal? = null,
    val specialPriceCurrency: String? = "",
    val rating: Int = 0,
    val ratingCount: Int = 0,
    var cartCount: Double = 0.0,
    var cartProductId: Int = 0,
    val labels: List<ProductLabelModel>? = emptyList(),
    val isAvailable: Boolean = true,
    var isFavorite: Boolean = false,
    var favoriteProductId: Int = 0,
    val shortDescription: String? = null,
    val description: String? = null,
    val mediaGallery: List<MediaGalleryItem> = emptyList(),
    val reviews: List<ReviewModel> = emptyList(),
    val attributes: List<ProductAttributeModel> = emptyList(),
    val productAttributes: List<ProductAttributeModel> = emptyList(),
    val urls: List<String> = emptyList(),
    val crossSellProducts: List<NewProductModel> = emptyList(),
    var configurableOptions: List<ConfigurableOption>?,
    val variants: List<Variant>?,
    val unit: String?,
    val stockItemData: StockItemData?,
    val saleableQty: Double?,
    val listingImage: String?
) {

    /**
     * Computed once at construction, so a later assignment to configurableOptions does not rebuild
     * it; null when variants or options are null or empty. Option 0 gives the first level and
     * option 1, if any, the second. Example: options color then size, with variants red/S, red/M
     * and blue/S, give red{S,M} and blue{S,M}; blue/M matches no variant, so its product is null
     * and it is unavailable.
     */
    val firstLevelAttributes: List<VariantAttribute>? = run {
        val variantsNotNull = variants
        val configurableOptionsNotNull = configurableOptions
        if (variantsNotNull.isNullOrEmpty() || configurableOptionsNotNull.isNullOrEmpty()) {
            null
        } else {
            val allAttributes = variantsNotNull.mapNotNull { it.attributes }.flatten()
            val firstLevelAttributeCode = configurableOptionsNotNull[0].attributeCode
            val secondLevelAttributeCode = configurableOptionsNotNull.getOrNull(1)?.attributeCode
            allAttributes
                .filter { it.code == firstLevelAttributeCode }
                .distinctBy { it.valueIndex }
                .map {
                    it.deepCopy()
                }.onEach { firstLevel ->
                    if (secondLevelAttributeCode == null) {
                        // Single level: the entry takes a copy of the first variant that has any
                        // attribute with this valueIndex, and it is available only if that product
                        // is.
                        firstLevel.product = variantsNotNull.find { variant ->
                            variant.attributes?.any { attribute ->
                                attribute.valueIndex == firstLevel.valueIndex
                            } == true
                        }?.product?.deepCopy()
                        firstLevel.available = firstLevel.product?.isAvailable ?: false
                        return@onEach
                    }
                    // Every first-level entry gets the same full set of second-level values. A
                    // combination has a product only when one variant holds both valueIndexes, and
                    // the first-level entry is available when any of its sub-variants is.
                    firstLevel.subVariants = allAttributes
                        .filter { secondLevel ->
                            secondLevel.code == secondLevelAttributeCode
                        }
                        .distinctBy { secondLevel ->
                            secondLevel.valueIndex
                        }
                        .map {
                            it.deepCopy()
                        }
                        .onEach { secondLevel ->
                            val product = variantsNotNull.find { variant ->
                                variant.attributes?.any { attribute ->
                                    attribute.valueIndex == firstLevel.valueIndex
                                } == true && variant.attributes?.any { attribute ->
                                    attribute.valueIndex == secondLevel.valueIndex
                                } == true
                            }
                            secondLevel.product = product?.product?.deepCopy()
                            secondLevel.available = secondLevel.product?.isAvailable ?: false
                        }
                    firstLevel.available =
                        firstLevel.subVariants?.any { it.available } ?: false
                }
        }
    }

    /**
     * Defaults are the first available first-level entry and then its first available sub-variant;
     * both are null when nothing is available or there is no tree.
     */
    val baseFirstLevel = firstLevelAttributes?.firstOrNull { it.available }
    val baseSecondLevel = baseFirstLevel?.subVariants?.firstOrNull { it.available }

    /**
     * For a product with variants, this is true only when some tree entry is available; with
     * variants but no options the tree is null, so it gives false. Products without variants use
     * the stock flag from the response.
     */
    fun getIsAvailable(): Boolean =
        if (!variants.isNullOrEmpty()) {
            baseSecondLevel?.available ?: baseFirstLevel?.available ?: false
        } else {
            isAvailable
        }

    /**
     * Falls back to this product when no default variant exists, so the getter never returns null
     * despite its nullable type.
     */
    val baseSelectedProduct: NewProductModel?
        get() = baseSecondLevel?.product ?: baseFirstLevel?.product ?: this

    val baseSelectedIdForCartAdd: Int?
        get() = baseSelectedProduct?.id

    /**
     * A null or blank article falls back to sku, which may itself be null.
     */
    val productsArticle: String?
        get() = if (article.isNullOrBlank()) sku else article

    companion object : NetworkConverter<HomeProductResponseModel, NewProductModel>, KoinComponent {

        /**
         * Koin resolves this lazily on the first conversion, so Koin must be started before any
         * product is converted.
         */
        private val appPreferences: AppPreferences by inject()

        override fun convertFromNetworkResponse(response: HomeProductResponseModel): NewProductModel {
            // Prices arrive as text: a blank or missing value yields null, while non-numeric text
            // makes toBigDecimal throw NumberFormatException. The final price becomes specialPrice
            // and the regular price becomes price; currency comes from stored preferences, not
            // from the response.
            val specialPriceText = response.priceRange?.minimumPrice?.finalPrice?.value
            val rrpText = response.priceRange?.minimumPrice?.regularPrice?.value
            val currency = appPreferences.baseCurrency
            // Rating and review count are parsed from text and fall back to 0 when missing or not
            // an integer. The gallery falls back to one image with the main image URL, or an empty
            // URL. Cross-sell products are converted without any wish-list or cart data.
            return NewProductModel(
                id = response.id,
                sku = response.sku,
                article = response.article,
                image = response.image?.url ?: response.image2?.url,
                name = response.name,
                price = if (rrpText.isNullOrBlank()) null else rrpText.toBigDecimal(),
                currency = currency,
                specialPrice = if (specialPriceText.isNullOrBlank()) null else specialPriceText.toBigDecimal(),
                specialPriceCurrency = response.priceRange?.minimumPrice?.regularPrice?.currency,
                rating = response.ratingSummary?.toIntOrNull() ?: 0,
                ratingCount = response.reviewsCount?.toIntOrNull() ?: 0,
                isAvailable = response.stockStatus == StockStatus.IN_STOCK,
                labels = response.labels
                    ?.sortedBy { it.position }
                    ?.map {
                        // Labels are ordered by position, and each colour gets a "#" prefix, so
                        // "ff0000" becomes "#ff0000".
                        ProductLabelModel(
                            it.title,
                            "#${it.color}",
                            it.position
                        )
                    }
                    ?: emptyList(),
                isFavorite = response.isFavorite,
                shortDescription = response.shortDescription?.html,
                description = response.description,
                mediaGallery = mapMediaGallery(response)
                    .ifEmpty { listOf(MediaGalleryItem.Image(response.image?.url ?: "")) },
                reviews = response.reviews
                    ?.map {
                        ReviewModel(
                            it.nickname,
                            it.text,
                            it.isLike.toInt().toBoolean(),
                            it.date
                        )
                    }
                    ?: emptyList(),
                attributes = response.attributes
                    ?.map {
                        ProductAttributeModel(
                            it.label,
                            it.value
                        )
                    }
                    ?: emptyList(),
                productAttributes = response.productAttributes
                    ?.map {
                        ProductAttributeModel(
                            it.label,
                            it.value
                        )
                    }
                    ?: emptyList(),
                urls = response.urls
                    ?.map { it.url } ?: emptyList(),
                crossSellProducts = convertFromNetworkResponse(response.crosssellProducts ?: emptyList()),
                configurableOptions = response.configurableOptions
                    ?.map {
                        // Options are sorted by position here because the attribute tree takes the
                        // first two as its first and second level.
                        ConfigurableOption.convertFromNetworkResponse(it)
                    }
                    ?.sortedBy { it.position },
                variants = response.variants
                    ?.map {
                        Variant.convertFromNetworkResponse(it)
                    },
                unit = response.unit,
                stockItemData = response.stockItemData
                    ?.let { StockItemData.convertFromNetworkResponse(it) },
                saleableQty = response.saleableQty,
                listingImage = response.listingImage
            )
        }

        /**
         * @param response
         * @param wishList of user favorites products list
         * @param cart of current user
         */
        fun convertFromNetworkResponse(
            response: HomeProductResponseModel,
            wishList: List<CartProductsNetworkModel>,
            wishListSkus: List<String>,
            cart: CartNetworkModel? = null,
        ): NewProductModel {
            // Wish-list and cart state are applied to the product itself and then to each of its
            // cross-sell products.
            return convertFromNetworkResponse(response)
                .also { currentProduct ->
                    updateCounters(currentProduct, cart, wishList)
                    // устанавливаем количество товаров в корзине для рекомендуемых товаров
                    currentProduct.crossSellProducts.forEach {
                        updateCounters(it, cart, wishList)
                    }
                }
        }

        private fun updateCounters(
            product: NewProductModel,
            cart: CartNetworkModel?,
            wishList: List<CartProductsNetworkModel>
        ) {
            // The cart line is matched by the SKU of the default selected variant, so a
            // configurable product shows that variant's count, while the wish list is matched by
            // the product's own SKU. With no match, cartCount is 0.0, cartProductId is 0 and
            // favoriteProductId is -1.
            val currentUserProductInCart = cart
                ?.products
                ?.find { it.product.sku == product.baseSelectedProduct?.sku }
            val count = currentUserProductInCart?.count ?: 0.0
            val productId = currentUserProductInCart?.id ?: 0
            val productIdInWishList =
                wishList.find { it.product.sku == product.sku }?.id ?: -1
            val isFavorite = wishList.any { it.product.sku == product.sku }
            product.isFavorite = isFavorite
            product.favoriteProductId = productIdInWishList
            product.cartCount = count
            product.cartProductId = productId
        }

        fun convertFromNetworkResponse(
            list: List<HomeProductResponseModel>,
            wishList: List<CartProductsNetworkModel>,
            cart: CartNetworkModel? = null
        ): List<NewProductModel> {
            // SKUs are collected once per list, and null ones are dropped.
            val wishListSkus = wishList.mapNotNull { it.product.sku }
            return list.map { convertFromNetworkResponse(it, wishList, wishListSkus, cart) }
        }

        private fun summaryToRating(ratingSummary: Int): Float = ratingSummary * 0.05F
    }

    /**
     * Round-trips through Gson JSON, so nested lists and models come back as new objects;
     * transient or non-serialisable state is not carried over. The gallery, whose sealed entries
     * Gson can't create, is left out of the round trip and shared, as its entries are immutable.
     */
    fun deepCopy(): NewProductModel = Gson().run {
        fromJson(toJson(copy(mediaGallery = emptyList())), NewProductModel::class.java).copy(mediaGallery = mediaGallery)
    }

    /**
     * Applies locally stored cart and favourite data matched by SKU. With no matching entity, the
     * favourite id, counts and cart ids are reset to zero.
     */
    fun updateCartData(localList: List<ProductEntity>) {
        val selectedProductInCart = localList.find { it.sku == sku }
        favoriteProductId = selectedProductInCart?.favoriteId ?: 0
        isFavorite = favoriteProductId != 0

        // Without a tree, the product's own counts are used; with one, each tree product takes its
        // counts from the entity that has its SKU.
        if (firstLevelAttributes == null) {
            cartCount = selectedProductInCart?.cartCount ?: 0.0
            cartProductId = selectedProductInCart?.cartProductId ?: 0
        } else {
            firstLevelAttributes.forEach { value ->
                val firstLevelItem = localList.find { it.sku == value.product?.sku }
                value.product?.cartCount = firstLevelItem?.cartCount ?: 0.0
                value.product?.cartProductId = firstLevelItem?.cartProductId ?: 0
                value.subVariants?.forEach { subVariant ->
                    val secondLevelItem = localList.find { it.sku == subVariant.product?.sku }
                    subVariant.product?.cartCount = secondLevelItem?.cartCount ?: 0.0
                    subVariant.product?.cartProductId = secondLevelItem?.cartProductId ?: 0
                }
            }
        }
        // Tree products are separate deep copies of the variant products, so the variants' own
        // products need this separate update.
        variants?.forEach { variant ->
            val product = localList.find { it.sku == variant.product?.sku }
            variant.product?.cartCount = product?.cartCount ?: 0.0
            variant.product?.cartProductId = product?.cartProductId ?: 0
        }

        // With a tree, the product's count becomes the sum over all variants, replacing any count
        // stored under its own SKU.
        if (firstLevelAttributes != null) {
            cartCount = sumAllVariantsCartCount(firstLevelAttributes)
        }
    }

    /**
     * Recursive: an entry with sub-variants counts their sum, and any other entry counts its
     * product's count. For example, red{S:1, M:2} and blue{S:0} give 3.0. A non-null but empty
     * sub-variant list gives 0.0 and does not fall back to the product.
     */
    private fun sumAllVariantsCartCount(variants: List<VariantAttribute>?): Double {
        return variants?.sumOf {
            it.subVariants?.let { sumAllVariantsCartCount(it) }
                ?: it.product?.cartCount
                ?: 0.0
        } ?: 0.0
    }
}

/**
 * A null SKU is stored as an empty string, and favoriteId is written as 0 unless the product is a
 * favourite, so the -1 from updateCounters is never stored.
 */
fun NewProductModel.toCartEntity(isPackage: Boolean = false): ProductEntity {
    return ProductEntity(
        sku = sku ?: "",
        cartProductId = cartProductId,
        cartCount = cartCount,
        favoriteId = if (isFavorite) favoriteProductId else 0,
        isPackage = isPackage
    )
}

/**
 * Resized images come first, then videos from items that have a video URL, each paired with the
 * item URL as its preview. With 3 images and 1 video, the result is 2 images followed by 1 video.
 */
internal fun mapMediaGallery(response: HomeProductResponseModel): List<MediaGalleryItem> {
    val imageItems = (response.resizedImageResponseModel?.images
        ?.map { MediaGalleryItem.Image(it.url) }
        ?.toMutableList())
        ?: mutableListOf()

    val videoItems = response.mediaGallery
        ?.filter { it.video?.url != null }
        ?.map { MediaGalleryItem.Video(it.video?.url!!, it.url) }
        ?: emptyList()

    // When videos are present, the last image is dropped
    if (imageItems.isNotEmpty() && videoItems.isNotEmpty()) {
        imageItems.removeAt(imageItems.lastIndex)
    }

    return imageItems + videoItems
}
