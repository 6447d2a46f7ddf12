/*
 * Wraps ProductFragment.addToCartSimilarProduct as a one-argument function, so it can be passed as
 * a callback for similar products.
 */
package ua.raldara.shopapp.presentation.ui.product

import ua.raldara.shopapp.presentation.model.items.NewProductModel

class AddToCartSimilarProductFunction(private val receiver: ProductFragment) : Function1<NewProductModel, Unit> {
    override fun invoke(p0: NewProductModel) {
        receiver.addToCartSimilarProduct(p0)
    }
}
