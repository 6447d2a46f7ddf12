/*
 * Runs product searches through ApiWorker and turns each response into a ProductsListModel. Both
 * methods build the API call from their arguments and pass its execute reference to the inherited
 * networkRequest. Each then converts the success value with
 * ProductsListModel.convertFromNetworkResponse, so they differ only in endpoint and parameters.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.shopapp.core.base.repository.NetworkRepository
import ua.raldara.shopapp.data.network.ApiWorker
import ua.raldara.shopapp.data.network.models.search_and_filter.Aggregation
import ua.raldara.shopapp.presentation.model.products.ProductsListModel

class SearchRepository(
        private val apiWorker: ApiWorker,
        private val networkHandler: NetworkHandler
) : NetworkRepository {

    override fun isConnected(): Boolean {
        return networkHandler.isConnected
    }

    fun searchProductByName(
            q: String,
            page: Int,
            limit: Int
    ): Either<Failure, ProductsListModel> {
        // The bound reference evaluates apiWorker.searchProduct right away, so the call object
        // exists before networkRequest runs execute.
        return networkRequest(apiWorker.searchProduct(
                q,
                page,
                limit
        )::execute).map { ProductsListModel.convertFromNetworkResponse(it) }
    }

    /**
     * Null sortingType, direction or selectedAggregations are passed on as null; no defaults are
     * filled in here.
     */
    fun searchFullProductByName(
            q: String,
            page: Int,
            limit: Int,
            sortingType: String?,
            direction: String?,
            selectedAggregations: ArrayList<Aggregation>?
    ): Either<Failure, ProductsListModel> {
        return networkRequest(apiWorker.searchFullProduct(
                q,
                page,
                limit,
                sortingType,
                direction,
                selectedAggregations
        )::execute).map { ProductsListModel.convertFromNetworkResponse(it) }
    }
}
