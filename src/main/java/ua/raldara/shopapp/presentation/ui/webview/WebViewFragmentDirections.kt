/*
 * Exposes this screen's navigation actions, delegating review creation to the product graph's
 * directions.
 */
package ua.raldara.shopapp.presentation.ui.webview

import androidx.navigation.NavDirections
import ua.raldara.shopapp.NavGraphProductDirections

class WebViewFragmentDirections private constructor() {
    companion object {
        fun showCreateReview(): NavDirections = NavGraphProductDirections.showCreateReview()
    }
}
