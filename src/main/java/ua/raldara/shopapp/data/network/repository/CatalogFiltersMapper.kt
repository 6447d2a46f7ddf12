/*
 * Maps a category's filters response to the filter group parent type by delegating to the
 * converter on CatalogFilterItemGroupModel. CatalogRepository.getFilters applies it after a
 * successful request.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.shopapp.data.network.models.catalog.CatalogFiltersResponseModel
import ua.raldara.shopapp.presentation.model.catalog.CatalogFilterItemGroupParentModel
import ua.raldara.shopapp.presentation.model.catalog.CatalogFilterItemGroupModel

internal object CatalogFiltersMapper : (CatalogFiltersResponseModel) -> CatalogFilterItemGroupParentModel {
    override fun invoke(it: CatalogFiltersResponseModel): CatalogFilterItemGroupParentModel =
        CatalogFilterItemGroupModel.convertFromNetworkResponse(it)
}
