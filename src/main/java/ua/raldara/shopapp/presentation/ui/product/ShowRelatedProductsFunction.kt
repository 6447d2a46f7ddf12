/*
 * Passes a possibly null list of products to ProductFragment.showRelatedProducts, letting that
 * method be used as a function value.
 */
package ua.raldara.shopapp.presentation.ui.product

import ua.raldara.shopapp.presentation.model.items.NewProductModel

class ShowRelatedProductsFunction(private val receiver: ProductFragment) : Function1<List<NewProductModel>?, Unit> {
    override fun invoke(list: List<NewProductModel>?) {
        receiver.showRelatedProducts(list)
    }
}
