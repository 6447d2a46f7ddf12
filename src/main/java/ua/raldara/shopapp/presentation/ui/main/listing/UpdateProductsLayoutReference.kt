/*
 * Forwards a nullable layout string to ListingFragment.updateProductsLayout.
 */
package ua.raldara.shopapp.presentation.ui.main.listing

private class UpdateProductsLayoutReference(
    private val fragment: ListingFragment,
) : (String?) -> Unit {
    override fun invoke(layout: String?) = fragment.updateProductsLayout(layout)
}
