/*
 * Builds navigation actions for the catalog screen. One is a local action to the filter list that
 * carries a group id, and the other two forward to NavGraphCatalogDirections. The private
 * constructor leaves only the companion functions usable.
 */
package ua.raldara.shopapp.presentation.ui.main.catalog

import android.os.Bundle
import androidx.navigation.NavDirections
import ua.raldara.shopapp.NavGraphCatalogDirections
import ua.raldara.shopapp.R
import ua.raldara.shopapp.data.network.models.search_and_filter.AggregationsList
import ua.raldara.shopapp.data.network.models.search_and_filter.FilterOption
import ua.raldara.shopapp.presentation.model.catalog.CatalogType

class CatalogFragmentDirections private constructor() {

    /**
     * As a data class, two instances with the same id compare equal.
     */
    private data class CatalogShowFiltersList(val id: String) : NavDirections {
        override val actionId: Int = R.id.catalogShowFiltersList

        /**
         * A new Bundle is built on every read. Its "id" key is the one CatalogFiltersFragment
         * reads to choose its group, and it must be present or that screen throws.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("id", id)
                return result
            }
    }

    companion object {

        /**
         * The returned type is NavDirections, so callers never see the private class.
         */
        fun catalogShowFiltersList(id: String): NavDirections =
            CatalogShowFiltersList(id)

        fun openCatalog(): NavDirections = NavGraphCatalogDirections.openCatalog()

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
