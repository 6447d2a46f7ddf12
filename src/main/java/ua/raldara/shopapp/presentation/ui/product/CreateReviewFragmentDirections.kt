/*
 * Exposes the create-review destination by delegating to the product navigation graph's
 * directions.
 */
package ua.raldara.shopapp.presentation.ui.product

import androidx.navigation.NavDirections
import ua.raldara.shopapp.NavGraphProductDirections

class CreateReviewFragmentDirections private constructor() {
    companion object {
        fun showCreateReview(): NavDirections = NavGraphProductDirections.showCreateReview()
    }
}
