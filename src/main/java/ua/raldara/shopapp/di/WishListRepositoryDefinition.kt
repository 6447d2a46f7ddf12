/*
 * Supplies Koin with a WishListRepository assembled from the API worker and network handler bound
 * in the resolving scope.
 */
package ua.raldara.shopapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.shopapp.data.network.ApiWorker
import ua.raldara.shopapp.data.network.repository.WishListRepository

internal object WishListRepositoryDefinition : Function2<Scope, ParametersHolder, WishListRepository> {
    /**
     * Koin calls this with the requesting scope, and it may run again for each resolution.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): WishListRepository {
        return WishListRepository(
            scope.get<ApiWorker>(),
            scope.get<NetworkHandler>()
        )
    }
}
