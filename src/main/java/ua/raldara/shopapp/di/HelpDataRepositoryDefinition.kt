/*
 * Koin definition that builds a HelpDataRepository from the scope's API worker and network
 * handler.
 */
package ua.raldara.shopapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.shopapp.data.network.ApiWorker
import ua.raldara.shopapp.data.network.repository.HelpDataRepository

internal object HelpDataRepositoryDefinition : Function2<Scope, ParametersHolder, HelpDataRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): HelpDataRepository {
        // Lookups happen on each invocation, so a missing binding fails only when the repository
        // is requested.
        return HelpDataRepository(
            scope.get<ApiWorker>(),
            scope.get<NetworkHandler>()
        )
    }
}
