/*
 * Exposes the description screen's navigation to the create-review destination by delegating to
 * the product graph's shared directions.
 */
package ua.raldara.shopapp.presentation.ui.product

import androidx.navigation.NavDirections
import ua.raldara.shopapp.NavGraphProductDirections

class DescriptionFragmentDirections private constructor() {
    companion object {
        fun showCreateReview(): NavDirections = NavGraphProductDirections.showCreateReview()
    }
}
