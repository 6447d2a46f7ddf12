/*
 * Holds paging numbers. Without @SerializedName, JSON keys must match these snake_case property
 * names exactly.
 */
package ua.raldara.shopapp.data.network.models.page

data class PageInfoResponseModel(
    val total_pages: Int,
    val current_page: Int,
    val page_size: Int
)
