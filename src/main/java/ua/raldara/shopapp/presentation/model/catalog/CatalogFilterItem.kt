/*
 * Turns categories, filter options and advanced categories into one tree item type for the catalog
 * filter list, each tagged with a CatalogType. Only category and advanced items carry children and
 * product counts, and only advanced items carry a filters string.
 */
package ua.raldara.shopapp.presentation.model.catalog

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.catalog.CatalogCategoryNetworkModel
import ua.raldara.shopapp.data.network.models.catalog.OptionNetworkModel

data class CatalogFilterItem(
    val id: String,
    val title: String,
    val children: List<CatalogFilterItem>? = null,
    val type: CatalogType,
    val filters: String? = null,
    val productCount: Int = 0
) {
    companion object : NetworkConverter<CatalogCategoryNetworkModel, CatalogFilterItem> {
        /**
         * A null name becomes an empty title and a null product count becomes 0. The id is turned
         * into text with toString.
         */
        override fun convertFromNetworkResponse(response: CatalogCategoryNetworkModel): CatalogFilterItem {
            return CatalogFilterItem(
                id = response.id.toString(),
                title = response.name ?: "",
                children = response.children?.let { convertFromNetworkResponse(it) },
                type = CatalogType.CATEGORY,
                productCount = response.productCount ?: 0
            )
        }

        /**
         * Uses value as the id and label as the title, with no children and the default product
         * count of 0.
         */
        fun convertFromNetworkResponse(response: OptionNetworkModel): CatalogFilterItem {
            return CatalogFilterItem(
                id = response.value,
                title = response.label,
                type = CatalogType.FILTER
            )
        }

        /**
         * Nested children go through this same overload, so every level of the tree is tagged
         * ADVANCED. Because id is Int?, a null id becomes the text "null".
         */
        fun convertFromNetworkResponse(response: CatalogCategoryModel): CatalogFilterItem {
            return CatalogFilterItem(
                id = response.id.toString(),
                title = response.name ?: "",
                type = CatalogType.ADVANCED,
                filters = response.filters,
                children = response.children?.convertChildNodes(),
                productCount = response.productCount ?: 0
            )
        }

        private fun List<CatalogCategoryModel>.convertChildNodes(): List<CatalogFilterItem> {
            return map { convertFromNetworkResponse(it) }
        }
    }
}
