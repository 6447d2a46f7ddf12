/*
 * Passes a possibly null product model to ProductFragment.showProduct, so that method can be used
 * as a function value.
 */
package ua.raldara.shopapp.presentation.ui.product

import ua.raldara.shopapp.presentation.model.items.NewProductModel

class ShowProductFunction(private val receiver: ProductFragment) : Function1<NewProductModel?, Unit> {
    override fun invoke(model: NewProductModel?) {
        receiver.showProduct(model)
    }
}
