/*
 * Creates the CartRepository for Koin from four scope lookups: API worker, network handler,
 * database and app preferences.
 */
package ua.raldara.shopapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.shopapp.data.network.ApiWorker
import ua.raldara.shopapp.data.network.repository.CartRepository
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.data.storage.database.ShopAppDatabase

internal object CartRepositoryDefinition : Function2<Scope, ParametersHolder, CartRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): CartRepository {
        // The arguments are positional, so their order must track the CartRepository constructor,
        // and every call yields a new instance.
        return CartRepository(
            scope.get<ApiWorker>(),
            scope.get<NetworkHandler>(),
            scope.get<ShopAppDatabase>(),
            scope.get<AppPreferences>()
        )
    }
}
