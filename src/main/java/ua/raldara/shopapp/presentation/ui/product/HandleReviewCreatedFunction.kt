/*
 * Forwards a nullable flag to ProductFragment.handleReviewCreated unchanged.
 */
package ua.raldara.shopapp.presentation.ui.product

class HandleReviewCreatedFunction(private val receiver: ProductFragment) : Function1<Boolean?, Unit> {
    override fun invoke(b: Boolean?) {
        receiver.handleReviewCreated(b)
    }
}
