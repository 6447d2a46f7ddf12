/*
 * Predicate that is true only for aggregations with attribute_code "category_id", published as
 * CHILD_CATEGORIES_LIST_LISTING_REMOVE_PREDICATE, and matching exactly what
 * ApplyInitialCategoryFilter matches.
 */
package ua.raldara.shopapp.presentation.ui.main.listing

import ua.raldara.shopapp.data.network.models.search_and_filter.Aggregation

private object InitCategoriesAdapterCategoryFilter : (Aggregation) -> Boolean {
    override fun invoke(item: Aggregation): Boolean = item.attribute_code == "category_id"
}

internal val CHILD_CATEGORIES_LIST_LISTING_REMOVE_PREDICATE: (Aggregation) -> Boolean = InitCategoriesAdapterCategoryFilter
