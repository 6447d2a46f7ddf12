/*
 * Opens a similar product by starting the product screen for its id, with the intent built by
 * ProductActivity.getIntent.
 */
package ua.raldara.shopapp.presentation.ui.product

import ua.raldara.shopapp.presentation.model.items.NewProductModel

internal class OpenSimilarProductAction(val fragment: ProductFragment) : Function1<NewProductModel, Unit> {
    override fun invoke(product: NewProductModel) {
        fragment.startActivity(ProductActivity.getIntent(fragment.requireContext(), product.id))
    }
}
