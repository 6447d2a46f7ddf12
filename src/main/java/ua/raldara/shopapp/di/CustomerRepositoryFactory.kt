/*
 * Supplies CustomerRepository to Koin by fetching its three constructor arguments from the scope,
 * each matched by the parameter's declared type.
 */
package ua.raldara.shopapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.data.network.repository.CustomerRepository

internal object CustomerRepositoryFactory : Function2<Scope, ParametersHolder, CustomerRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): CustomerRepository {
        return CustomerRepository(scope.get(), scope.get(), scope.get())
    }
}
