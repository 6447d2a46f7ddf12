/*
 * Constructs MapRepository for Koin from two scope lookups, the API worker followed by the network
 * handler.
 */
package ua.raldara.shopapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.shopapp.data.network.ApiWorker
import ua.raldara.shopapp.data.network.repository.MapRepository

internal object MapRepositoryDefinition : Function2<Scope, ParametersHolder, MapRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): MapRepository {
        // Construction repeats on each call, so whether one instance is shared depends on how this
        // definition is registered.
        return MapRepository(
            scope.get<ApiWorker>(),
            scope.get<NetworkHandler>()
        )
    }
}
