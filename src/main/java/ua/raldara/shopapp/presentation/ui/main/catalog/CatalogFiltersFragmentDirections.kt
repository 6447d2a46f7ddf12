/*
 * Gives CatalogFiltersFragment its navigation actions by forwarding each call to
 * NavGraphCatalogDirections, so both resolve to the catalog graph's global actions. The private
 * constructor leaves only the companion functions usable.
 */
package ua.raldara.shopapp.presentation.ui.main.catalog

import androidx.navigation.NavDirections
import ua.raldara.shopapp.NavGraphCatalogDirections
import ua.raldara.shopapp.data.network.models.search_and_filter.AggregationsList
import ua.raldara.shopapp.data.network.models.search_and_filter.FilterOption
import ua.raldara.shopapp.presentation.model.catalog.CatalogType

class CatalogFiltersFragmentDirections private constructor() {
    companion object {
        fun openCatalog(): NavDirections = NavGraphCatalogDirections.openCatalog()

        /**
         * Passes all six arguments through unchanged and in the same order, including a null
         * sortingOption.
         */
        fun catalogShowListing(
            id: String,
            name: String,
            type: CatalogType,
            categoryId: Int,
            sortingOption: FilterOption?,
            selectedAggregations: AggregationsList,
        ): NavDirections =
            NavGraphCatalogDirections.catalogShowListing(
                id, name, type, categoryId, sortingOption, selectedAggregations
            )
    }
}
