/*
 * Creates a FavoritesRepository for Koin, taking each of its three constructor arguments from the
 * scope, where every argument's type must already be registered.
 */
package ua.raldara.shopapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.data.network.repository.FavoritesRepository

internal object FavoritesRepositoryFactory : Function2<Scope, ParametersHolder, FavoritesRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): FavoritesRepository {
        return FavoritesRepository(scope.get(), scope.get(), scope.get())
    }
}
