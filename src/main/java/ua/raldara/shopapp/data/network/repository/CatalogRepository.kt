/*
 * Fetches catalog screen data, category filters, subcategories and the advanced main menu through
 * ApiWorker. Each method builds a Retrofit call, wraps it in the matching request object and hands
 * it to the inherited networkRequest. The success value is then mapped with the paired mapper
 * object.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.shopapp.core.base.repository.NetworkRepository
import ua.raldara.shopapp.data.network.ApiWorker
import ua.raldara.shopapp.presentation.model.catalog.CatalogFilterItemGroupParentModel
import ua.raldara.shopapp.presentation.model.screens.CatalogScreenModel

class CatalogRepository constructor(private val apiWorker: ApiWorker, private val networkHandler: NetworkHandler) :
    NetworkRepository {
    /**
     * Answers the NetworkRepository connectivity query by reading NetworkHandler's current state
     * on every call.
     */
    override fun isConnected(): Boolean = networkHandler.isConnected

    /**
     * Creating the call does not send it. The request goes out only when the wrapper object is
     * invoked.
     */
    fun getData(): Either<Failure, CatalogScreenModel> =
        networkRequest(CatalogDataRequest(apiWorker.getCatalogData()))
            .map(CatalogDataMapper)

    /**
     * categoryId is passed straight to ApiWorker without any range check here.
     */
    fun getFilters(categoryId: Int): Either<Failure, CatalogFilterItemGroupParentModel> =
        networkRequest(CatalogFiltersRequest(apiWorker.getCatalogFilters(categoryId)))
            .map(CatalogFiltersMapper)

    /**
     * Subcategories come back in the same filter group parent type as filters, but through their
     * own request and mapper.
     */
    fun getSubcategories(categoryId: Int): Either<Failure, CatalogFilterItemGroupParentModel> =
        networkRequest(CatalogSubcategoriesRequest(apiWorker.getCatalogSubcategories(categoryId)))
            .map(CatalogSubcategoriesMapper)

    fun getAdvancedMainMenu(): Either<Failure, CatalogScreenModel> =
        networkRequest(AdvancedMainMenuRequest(apiWorker.getAdvancedMainMenu()))
            .map(AdvancedMainMenuMapper)

}
