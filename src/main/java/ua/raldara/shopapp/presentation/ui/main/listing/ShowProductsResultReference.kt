/*
 * Function object that passes a nullable list of products on to
 * ListingFragment.showProductsResult, unchanged.
 */
package ua.raldara.shopapp.presentation.ui.main.listing

import ua.raldara.shopapp.presentation.model.items.NewProductModel

private class ShowProductsResultReference(
    private val fragment: ListingFragment,
) : (List<NewProductModel>?) -> Unit {
    override fun invoke(products: List<NewProductModel>?) = fragment.showProductsResult(products)
}
