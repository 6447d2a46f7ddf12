/*
 * Converts a parsed advanced main menu response into the catalog screen model; CatalogRepository
 * passes it to map on its request result.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.shopapp.data.network.models.categories.AdvancedMainMenuResponseModel
import ua.raldara.shopapp.presentation.model.screens.CatalogScreenModel

internal object AdvancedMainMenuMapper : (AdvancedMainMenuResponseModel) -> CatalogScreenModel {
    override fun invoke(it: AdvancedMainMenuResponseModel): CatalogScreenModel =
        CatalogScreenModel.convertFromNetworkResponse(it)
}
