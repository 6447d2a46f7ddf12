/*
 * Gson maps one blog post JSON object onto this class, field by field through the serialized
 * names.
 */
package ua.raldara.shopapp.data.network.models.blog

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any key missing from the response leaves null instead of failing the
 * parse. created_at and updated_at stay unparsed strings, and category_ids stays a plain list of
 * integer ids.
 */
data class BlogResponseModel(
    @SerializedName("entity_id")
    val entityId: Int?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("url_key")
    val urlKey: String?,

    @SerializedName("full_url")
    val fullUrl: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("category_ids")
    val categoryIds: List<Int>?,

    @SerializedName("content_nav_menu")
    val contentNavMenu: String?,

    @SerializedName("author")
    val author: String?,

    @SerializedName("content")
    val content: String?,

    @SerializedName("preview_image")
    val previewImage: String?,

    @SerializedName("image")
    val image: String?,

    @SerializedName("meta_title")
    val metaTitle: String?,

    @SerializedName("meta_description")
    val metaDescription: String?,

    @SerializedName("meta_tags")
    val metaTags: String?,

    @SerializedName("meta_robots")
    val metaRobots: String?,

    @SerializedName("created_at")
    val createdAt: String?,

    @SerializedName("updated_at")
    val updatedAt: String?
)
