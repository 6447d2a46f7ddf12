/*
 * Builds a CacheDataRepository for Koin, resolving its API worker, network handler, database and
 * Glide request manager from the calling scope.
 */
package ua.raldara.shopapp.di

import com.bumptech.glide.RequestManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.shopapp.data.network.ApiWorker
import ua.raldara.shopapp.data.network.repository.CacheDataRepository
import ua.raldara.shopapp.data.storage.database.ShopAppDatabase

internal object CacheDataRepositoryDefinition : Function2<Scope, ParametersHolder, CacheDataRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): CacheDataRepository {
        // Each call constructs a new repository, and any dependency missing from the scope makes
        // get throw before construction.
        return CacheDataRepository(
            scope.get<ApiWorker>(),
            scope.get<NetworkHandler>(),
            scope.get<ShopAppDatabase>(),
            scope.get<RequestManager>()
        )
    }
}
