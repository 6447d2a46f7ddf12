/*
 * Exposes ProductFragment.addToCartSimilarProduct as a function value, calling it with each
 * product passed in, unchanged.
 */
package ua.raldara.shopapp.presentation.ui.product

import ua.raldara.shopapp.presentation.model.items.NewProductModel

class AddToCartSimilarProductFunctionTwo(private val receiver: ProductFragment) : Function1<NewProductModel, Unit> {
    override fun invoke(p0: NewProductModel) {
        receiver.addToCartSimilarProduct(p0)
    }
}
