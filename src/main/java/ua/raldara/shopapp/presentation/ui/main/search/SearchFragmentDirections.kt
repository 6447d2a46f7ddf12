/*
 * Provides the navigation directions for the argument-free action from the search screen to the
 * search results screen.
 */
package ua.raldara.shopapp.presentation.ui.main.search

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ua.raldara.shopapp.R

class SearchFragmentDirections private constructor() {
    companion object {
        fun actionSearchTosearchResults(): NavDirections = ActionOnlyNavDirections(R.id.action_search_tosearch_results)
    }
}
