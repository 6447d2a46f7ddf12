/*
 * Turns the catalog data response into the catalog screen model; CatalogRepository.getData applies
 * it to a successful network result.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.shopapp.data.network.models.catalog.CatalogResponseModel
import ua.raldara.shopapp.presentation.model.screens.CatalogScreenModel

internal object CatalogDataMapper : (CatalogResponseModel) -> CatalogScreenModel {
    override fun invoke(it: CatalogResponseModel): CatalogScreenModel = CatalogScreenModel.convertFromNetworkResponse(it)
}
