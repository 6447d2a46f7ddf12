/*
 * Forwards the landing navigation from search results to the main graph's shared showLanding
 * action, passing pageId and url unchanged.
 */
package ua.raldara.shopapp.presentation.ui.main.search

import androidx.navigation.NavDirections
import ua.raldara.shopapp.NavGraphMainDirections

class SearchResultFragmentDirections private constructor() {
    companion object {
        fun showLanding(pageId: Int, url: String): NavDirections = NavGraphMainDirections.showLanding(pageId, url)
    }
}
