/*
 * Second function object with the same behaviour, passing each product it receives to
 * ListingFragment.addToCart.
 */
package ua.raldara.shopapp.presentation.ui.main.listing

import ua.raldara.shopapp.presentation.model.items.NewProductModel

private class AddToCartReference2(
    private val fragment: ListingFragment,
) : (NewProductModel) -> Unit {
    override fun invoke(product: NewProductModel) = fragment.addToCart(product)
}
