/*
 * Function object that passes a possibly null ProductsListModel on to
 * ListingFragment.handleSearchResult.
 */
package ua.raldara.shopapp.presentation.ui.main.listing

import ua.raldara.shopapp.presentation.model.products.ProductsListModel

private class HandleSearchResultReference(
    private val fragment: ListingFragment,
) : (ProductsListModel?) -> Unit {
    override fun invoke(model: ProductsListModel?) = fragment.handleSearchResult(model)
}
