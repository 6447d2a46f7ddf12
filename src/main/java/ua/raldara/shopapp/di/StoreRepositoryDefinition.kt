/*
 * Produces the StoreRepository for Koin, injecting the scope's API worker and network handler in
 * constructor order.
 */
package ua.raldara.shopapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.shopapp.data.network.ApiWorker
import ua.raldara.shopapp.data.network.repository.StoreRepository

internal object StoreRepositoryDefinition : Function2<Scope, ParametersHolder, StoreRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): StoreRepository {
        // Resolution failures surface as Koin exceptions from get, before any repository exists.
        return StoreRepository(
            scope.get<ApiWorker>(),
            scope.get<NetworkHandler>()
        )
    }
}
