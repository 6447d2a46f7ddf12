/*
 * Gives Koin a factory function for HomeScreenRepository that pulls the API worker and network
 * handler from the resolving scope.
 */
package ua.raldara.shopapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.shopapp.data.network.ApiWorker
import ua.raldara.shopapp.data.network.repository.HomeScreenRepository

/**
 * Implements Function2 directly, so the object itself serves as the definition.
 */
internal object HomeScreenRepositoryDefinition : Function2<Scope, ParametersHolder, HomeScreenRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): HomeScreenRepository {
        return HomeScreenRepository(
            scope.get<ApiWorker>(),
            scope.get<NetworkHandler>()
        )
    }
}
