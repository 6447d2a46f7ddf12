/*
 * Function object that forwards each product it receives to ListingFragment.onUnavailableClicked.
 */
package ua.raldara.shopapp.presentation.ui.main.listing

import ua.raldara.shopapp.presentation.model.items.NewProductModel

private class UnavailableClickReference(
    private val fragment: ListingFragment,
) : (NewProductModel) -> Unit {
    override fun invoke(product: NewProductModel) = fragment.onUnavailableClicked(product)
}
