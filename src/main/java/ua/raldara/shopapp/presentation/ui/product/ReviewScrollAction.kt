/*
 * Handles the review action: with no reviews it opens review creation, otherwise it smoothly
 * scrolls the page toward the review button.
 */
package ua.raldara.shopapp.presentation.ui.product

import ua.raldara.shopapp.databinding.ProductFragmentBinding

internal class ReviewScrollAction(val hasNoReviews: Boolean, val fragment: ProductFragment, val binding: ProductFragmentBinding, val yOffset: Float) : Function0<Unit> {
    override fun invoke() {
        if (hasNoReviews) {
            fragment.goToReviewCreate()
        } else {
            // yOffset is truncated toward zero, e.g. 12.9 adds 12.
            binding.scrollContainer.smoothScrollTo(binding.reviewButton.top, binding.reviewButton.bottom + yOffset.toInt())
        }
    }
}
