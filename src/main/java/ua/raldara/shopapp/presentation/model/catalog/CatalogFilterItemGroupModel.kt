/*
 * Turns two kinds of catalog network response into the grouped filter and category trees the
 * catalog shows, each wrapped in a CatalogFilterItemGroupParentModel. Filter groups come from
 * product aggregations. Category groups come from the children of the first returned category.
 * Building the leaf items of each group is handed to CatalogFilterItem's converters.
 */
package ua.raldara.shopapp.presentation.model.catalog

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.catalog.CatalogFiltersResponseModel
import ua.raldara.shopapp.data.network.models.catalog.CatalogSubcategoriesResponseModel

data class CatalogFilterItemGroupModel(
    val id: String,
    val title: String,
    val count: Int,
    val items: List<CatalogFilterItem>? = null,
    val type: CatalogType,
    val filters: String? = null,
){
    /**
     * Only the filters-response overload implements NetworkConverter. The subcategories overload
     * is an extra companion function, chosen by the argument's type.
     */
    companion object: NetworkConverter<CatalogFiltersResponseModel, CatalogFilterItemGroupParentModel>{
        override  fun convertFromNetworkResponse(response: CatalogFiltersResponseModel): CatalogFilterItemGroupParentModel {
            // count is the number of options, so an aggregation with 3 options gets count 3.
            val list = response.products.agregations.map { agregation ->
                CatalogFilterItemGroupModel(
                    id = agregation.attributeCode,
                    title = agregation.label,
                    count = agregation.options.size,
                    items = agregation.options.map { CatalogFilterItem.convertFromNetworkResponse(it) },
                    type = CatalogType.FILTER
                )
            }
            // The parent name is not read from the filters response.
            return CatalogFilterItemGroupParentModel(name = "", children = list)
        }
        /**
         * Only the first category is read, so an empty list gives an empty name and no children. A
         * missing productCount becomes 0, and items stay null for a child without children.
         */
        fun convertFromNetworkResponse(response: CatalogSubcategoriesResponseModel): CatalogFilterItemGroupParentModel {
            return CatalogFilterItemGroupParentModel(
                name = response.categories.firstOrNull()?.name.orEmpty(),
                children = response.categories.firstOrNull()?.children?.map {
                    CatalogFilterItemGroupModel(
                        id = it.id.toString(),
                        title = it.name.orEmpty(),
                        count = it.productCount ?: 0,
                        items = it.children?.run { CatalogFilterItem.convertFromNetworkResponse(this) },
                        type = CatalogType.CATEGORY
                    )
                } ?: listOf()
            )
        }
    }
}
