/*
 * Resolves the API worker and network handler from the given scope and wraps them in a new
 * LandingRepository.
 */
package ua.raldara.shopapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.shopapp.data.network.ApiWorker
import ua.raldara.shopapp.data.network.repository.LandingRepository

internal object LandingRepositoryDefinition : Function2<Scope, ParametersHolder, LandingRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): LandingRepository {
        // Both dependencies must already be bound in Koin, otherwise get throws here.
        return LandingRepository(
            scope.get<ApiWorker>(),
            scope.get<NetworkHandler>()
        )
    }
}
