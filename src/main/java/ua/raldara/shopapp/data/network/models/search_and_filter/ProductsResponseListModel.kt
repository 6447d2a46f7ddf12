/*
 * Carries one page of product results with the total count, paging info, sort fields, filter
 * aggregations and price bounds.
 */
package ua.raldara.shopapp.data.network.models.search_and_filter

import ua.raldara.shopapp.data.network.models.page.PageInfoResponseModel
import ua.raldara.shopapp.data.network.models.products.HomeProductResponseModel

/**
 * sort_fields, aggregations and both price bounds are nullable, so callers must handle their
 * absence.
 */
data class ProductsResponseListModel(
    val items: List<HomeProductResponseModel>,
    val total_count: Int,
    val page_info: PageInfoResponseModel,
    val sort_fields: SortFields?,
    val aggregations: ArrayList<Aggregation>?,
    val max_price: Int?,
    val min_price: Int?
)
