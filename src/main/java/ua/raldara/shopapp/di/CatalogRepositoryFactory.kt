/*
 * Creates a CatalogRepository for Koin, resolving both constructor arguments from the given scope
 * by their declared types, so each type must be registered.
 */
package ua.raldara.shopapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.data.network.repository.CatalogRepository

internal object CatalogRepositoryFactory : Function2<Scope, ParametersHolder, CatalogRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): CatalogRepository {
        return CatalogRepository(scope.get(), scope.get())
    }
}
