/*
 * Forwards a nullable count to ListingFragment.showCartToast.
 */
package ua.raldara.shopapp.presentation.ui.main.listing

private class ShowCartToastReference(
    private val fragment: ListingFragment,
) : (Int?) -> Unit {
    override fun invoke(count: Int?) = fragment.showCartToast(count)
}
