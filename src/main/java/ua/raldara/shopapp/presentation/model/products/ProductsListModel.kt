/*
 * Turns a product search response into the list model, converting the items together with the
 * wishlist and cart and normalising the price filter first. The price aggregation's options are
 * rewritten in place inside the response's aggregation list, and that same list is then stored in
 * the model, so the rewrite must happen before the model is built.
 */
package ua.raldara.shopapp.presentation.model.products

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.search_and_filter.Aggregation
import ua.raldara.shopapp.data.network.models.search_and_filter.FilterOption
import ua.raldara.shopapp.data.network.models.search_and_filter.ProductsSearchDataWrapper
import ua.raldara.shopapp.data.network.models.search_and_filter.SortFields
import ua.raldara.shopapp.presentation.model.items.NewProductModel

data class ProductsListModel(
        val products: List<NewProductModel>,
        val totalCount: Int,
        val totalPages: Int,
        val sortFields: SortFields?,
        val aggregations: ArrayList<Aggregation>?,
) {
    companion object : NetworkConverter<ProductsSearchDataWrapper, ProductsListModel> {

        override fun convertFromNetworkResponse(response: ProductsSearchDataWrapper): ProductsListModel {
            // Only the first aggregation whose code is "price" is rewritten; when there is none,
            // every later price assignment is skipped.
            val priceAggregation = response.products.aggregations?.firstOrNull {
                it.attribute_code == "price"
            }
            // The price option may hold a "min_max" range in a single value
            val cutedOutsidePrice = priceAggregation?.options?.firstOrNull()?.value ?: ""
            // Split at the first underscore: "100_500" gives options "100" and "500", while
            // "1_2_3" gives "1" and "2_3".
            if (cutedOutsidePrice.isNotEmpty() && cutedOutsidePrice.contains("_")) {
                priceAggregation?.options =
                    arrayListOf(
                        FilterOption(
                            value = cutedOutsidePrice.substring(
                                0,
                                cutedOutsidePrice.indexOf("_")
                            )
                        ),
                        FilterOption(
                            value = cutedOutsidePrice.substring(
                                cutedOutsidePrice.indexOf("_") + 1,
                                cutedOutsidePrice.length
                            )
                        )
                    )
            } else {
                // Without an underscored value, the two options fall back to the response's
                // min_price and max_price as strings.
                priceAggregation?.options =
                    arrayListOf(
                        FilterOption(
                            value = response.products.min_price.toString()
                        ),
                        FilterOption(
                            value = response.products.max_price.toString()
                        )
                    )
            }

            // A missing customer yields an empty wishlist, and the anonymous cart is used only
            // when the regular cart is null.
            return ProductsListModel(
                NewProductModel.convertFromNetworkResponse(
                    response.products.items,
                    response.customer?.wishList?.items ?: emptyList(),
                    response.cart ?: response.anonymousCart
                ),
                response.products.total_count,
                response.products.page_info.total_pages,
                response.products.sort_fields,
                response.products.aggregations
            )
        }
    }
}
