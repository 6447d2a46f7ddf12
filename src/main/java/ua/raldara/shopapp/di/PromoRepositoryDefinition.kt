/*
 * Koin definition producing a PromoRepository whose API worker and network handler come from the
 * scope that asks for it.
 */
package ua.raldara.shopapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.shopapp.data.network.ApiWorker
import ua.raldara.shopapp.data.network.repository.PromoRepository

internal object PromoRepositoryDefinition : Function2<Scope, ParametersHolder, PromoRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): PromoRepository {
        // The arguments are positional and follow the same order as the other two-dependency
        // repositories.
        return PromoRepository(
            scope.get<ApiWorker>(),
            scope.get<NetworkHandler>()
        )
    }
}
