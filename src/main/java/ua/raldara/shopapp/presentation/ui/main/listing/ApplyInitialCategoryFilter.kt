/*
 * Predicate that is true only for aggregations whose attribute_code is "category_id", exposed to
 * the module as INITIAL_LISTING_CATEGORY_REMOVE_PREDICATE.
 */
package ua.raldara.shopapp.presentation.ui.main.listing

import ua.raldara.shopapp.data.network.models.search_and_filter.Aggregation

private object ApplyInitialCategoryFilter : (Aggregation) -> Boolean {
    /**
     * The match is exact and case-sensitive, so any other code returns false.
     */
    override fun invoke(item: Aggregation): Boolean = item.attribute_code == "category_id"
}

internal val INITIAL_LISTING_CATEGORY_REMOVE_PREDICATE: (Aggregation) -> Boolean = ApplyInitialCategoryFilter
