/*
 * Turns a blog entry received from the network into the app's presentation model. The companion
 * object implements NetworkConverter, so callers write
 * BlogModel.convertFromNetworkResponse(response) without an instance. Every field is nullable and
 * is copied over unchanged, so a value missing from the response stays null here.
 */
package ua.raldara.shopapp.presentation.model.blog

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.blog.BlogResponseModel

/**
 * Nothing is derived or checked: the seventeen properties mirror BlogResponseModel one to one.
 */
data class BlogModel(
    val entityId: Int?,
    val title: String?,
    val urlKey: String?,
    val fullUrl: String?,
    val description: String?,
    val categoryIds: List<Int>?,
    val contentNavMenu: String?,
    val author: String?,
    val content: String?,
    val previewImage: String?,
    val image: String?,
    val metaTitle: String?,
    val metaDescription: String?,
    val metaTags: String?,
    val metaRobots: String?,
    val createdAt: String?,
    val updatedAt: String?
) {
    /**
     * Implementing the converter on the companion lets the class itself act as the mapping
     * function, for example in list.map { BlogModel.convertFromNetworkResponse(it) }.
     */
    companion object: NetworkConverter<BlogResponseModel, BlogModel> {
        /**
         * A straight field-by-field copy with no defaults or trimming.
         */
        override fun convertFromNetworkResponse(response: BlogResponseModel) = BlogModel(
            entityId = response.entityId,
            title = response.title,
            urlKey = response.urlKey,
            fullUrl = response.fullUrl,
            description = response.description,
            categoryIds = response.categoryIds,
            contentNavMenu = response.contentNavMenu,
            author = response.author,
            content = response.content,
            previewImage = response.previewImage,
            image = response.image,
            metaTitle = response.metaTitle,
            metaDescription = response.metaDescription,
            metaTags = response.metaTags,
            metaRobots = response.metaRobots,
            createdAt = response.createdAt,
            updatedAt = response.updatedAt
        )
    }
}
