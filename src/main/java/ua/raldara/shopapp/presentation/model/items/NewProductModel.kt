package ua.raldara.shopapp.presentation.model.items

import ua.raldara.shopapp.data.network.models.products.HomeProductResponseModel
import ua.raldara.shopapp.data.storage.database.tables.ProductEntity

fun NewProductModel.toCartEntity(isPackage: Boolean = false): ProductEntity {
    return ProductEntity(
        sku = sku ?: "",
        cartProductId = cartProductId,
        cartCount = cartCount,
        favoriteId = if (isFavorite) favoriteProductId else 0,
        isPackage = isPackage
    )
}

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

    // Images come first, then videos; with three images and two videos the result is two images
    // followed by two videos.
    return imageItems + videoItems
}
