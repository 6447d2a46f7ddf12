/*
 * Builds the catalog screen's category list from either of two network responses. The
 * NetworkConverter override passes a catalog response's whole category list to
 * CatalogCategoryModel. The extra overload takes a main-menu response and converts its items one
 * at a time.
 */
package ua.raldara.shopapp.presentation.model.screens

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.catalog.CatalogResponseModel
import ua.raldara.shopapp.data.network.models.categories.AdvancedMainMenuResponseModel
import ua.raldara.shopapp.presentation.model.catalog.CatalogCategoryModel

data class CatalogScreenModel(
    val categories: List<CatalogCategoryModel>
) {

    companion object : NetworkConverter<CatalogResponseModel, CatalogScreenModel> {

        override fun convertFromNetworkResponse(response: CatalogResponseModel): CatalogScreenModel {
            return CatalogScreenModel(
                categories = CatalogCategoryModel.convertFromNetworkResponse(response.categories)
            )
        }

        /**
         * This overload sits outside the NetworkConverter contract and is chosen by argument type.
         * The map keeps the response's item order, and an empty item list gives a screen with no
         * categories.
         */
        fun convertFromNetworkResponse(response: AdvancedMainMenuResponseModel): CatalogScreenModel {
            return CatalogScreenModel(
                categories = response.items.map { item ->
                    CatalogCategoryModel.convertFromNetworkResponse(
                        item
                    )
                }
            )
        }

    }
}
