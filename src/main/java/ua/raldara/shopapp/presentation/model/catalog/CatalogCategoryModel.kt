/*
 * Models one catalog category for the UI and builds it from two network shapes through companion
 * converters. The category-model converter copies only the basic fields. The child-node converter
 * also fills filters, colors and icon, and converts whole subtrees.
 */
package ua.raldara.shopapp.presentation.model.catalog

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.catalog.CatalogCategoryNetworkModel
import ua.raldara.shopapp.data.network.models.categories.ChildNode

/**
 * Every field is nullable. Filters, children, colors and icon default to null, and only the
 * child-node converter sets filters, colors and icon.
 */
data class CatalogCategoryModel(
    val id: Int?,
    val name: String?,
    val productCount: Int?,
    val image: String?,
    val position: Int?,
    val level: Int?,
    val childrenCount: Int?,
    val filters: String? = null,
    val children: List<CatalogCategoryModel>? = null,
    val backgroundColor: String? = null,
    val textColor: String? = null,
    val icon: String? = null
) {
    companion object : NetworkConverter<CatalogCategoryNetworkModel, CatalogCategoryModel> {
        /**
         * Children are converted only when present: let passes the whole children value to one
         * converter call rather than mapping each element, and null stays null.
         */
        override fun convertFromNetworkResponse(response: CatalogCategoryNetworkModel): CatalogCategoryModel {
            return CatalogCategoryModel(
                id = response.id,
                name = response.name,
                productCount = response.productCount,
                image = response.image,
                position = response.position,
                level = response.level,
                childrenCount = response.childrenCount,
                children = response.children?.let { convertFromNetworkResponse(it) }
            )
        }

        /**
         * Takes textColor from fontColor and filters from the target data's data field. Each child
         * goes through this same overload, so recursion ends at nodes whose children are null.
         */
        fun convertFromNetworkResponse(response: ChildNode): CatalogCategoryModel {
            return CatalogCategoryModel(
                id = response.id,
                name = response.name,
                productCount = response.childrenCount,
                image = response.image,
                position = response.position,
                level = response.level,
                childrenCount = response.childrenCount,
                filters = response.targetData.data,
                children = response.children?.map { convertFromNetworkResponse(it) },
                backgroundColor = response.backgroundColor,
                textColor = response.fontColor,
                icon = response.icon
            )
        }
    }
}
