/*
 * Builds an OrdersRepository as a Koin definition, with both constructor arguments resolved from
 * the scope by their declared types.
 */
package ua.raldara.shopapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.data.network.repository.OrdersRepository

internal object OrdersRepositoryFactory : Function2<Scope, ParametersHolder, OrdersRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): OrdersRepository {
        return OrdersRepository(scope.get(), scope.get())
    }
}
