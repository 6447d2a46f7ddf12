/*
 * Wires a SearchRepository by fetching the API worker and network handler from Koin's scope at
 * resolution time.
 */
package ua.raldara.shopapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.shopapp.data.network.ApiWorker
import ua.raldara.shopapp.data.network.repository.SearchRepository

internal object SearchRepositoryDefinition : Function2<Scope, ParametersHolder, SearchRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): SearchRepository {
        // Returns a fresh instance each time invoke runs.
        return SearchRepository(
            scope.get<ApiWorker>(),
            scope.get<NetworkHandler>()
        )
    }
}
