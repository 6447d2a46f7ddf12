/*
 * Creates a ProductRepository for Koin by resolving its three constructor arguments from the given
 * scope, each matched by its declared type.
 */
package ua.raldara.shopapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.data.network.repository.ProductRepository

internal object ProductRepositoryFactory : Function2<Scope, ParametersHolder, ProductRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProductRepository {
        return ProductRepository(scope.get(), scope.get(), scope.get())
    }
}
