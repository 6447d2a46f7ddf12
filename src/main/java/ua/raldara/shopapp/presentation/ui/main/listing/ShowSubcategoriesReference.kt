/*
 * Function object that hands a nullable list of catalog filter groups to
 * ListingFragment.showSubcategories, unchanged.
 */
package ua.raldara.shopapp.presentation.ui.main.listing

import ua.raldara.shopapp.presentation.model.catalog.CatalogFilterItemGroupModel

private class ShowSubcategoriesReference(
    private val fragment: ListingFragment,
) : (List<CatalogFilterItemGroupModel>?) -> Unit {
    override fun invoke(groups: List<CatalogFilterItemGroupModel>?) = fragment.showSubcategories(groups)
}
