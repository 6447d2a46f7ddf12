/*
 * Converts a category's subcategories response into the filter group parent type using the
 * converter on CatalogFilterItemGroupModel. This lets subcategories and filters share one
 * presentation type, and getSubcategories uses it.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.shopapp.data.network.models.catalog.CatalogSubcategoriesResponseModel
import ua.raldara.shopapp.presentation.model.catalog.CatalogFilterItemGroupParentModel
import ua.raldara.shopapp.presentation.model.catalog.CatalogFilterItemGroupModel

internal object CatalogSubcategoriesMapper : (CatalogSubcategoriesResponseModel) -> CatalogFilterItemGroupParentModel {
    override fun invoke(it: CatalogSubcategoriesResponseModel): CatalogFilterItemGroupParentModel =
        CatalogFilterItemGroupModel.convertFromNetworkResponse(it)
}
