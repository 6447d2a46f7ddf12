/*
 * Exposes the review-creation navigation for this screen by delegating to the product graph's
 * shared action.
 */
package ua.raldara.shopapp.presentation.ui.product

import androidx.navigation.NavDirections
import ua.raldara.shopapp.NavGraphProductDirections

class AttributesFragmentDirections private constructor() {
    companion object {
        fun showCreateReview(): NavDirections = NavGraphProductDirections.showCreateReview()
    }
}
