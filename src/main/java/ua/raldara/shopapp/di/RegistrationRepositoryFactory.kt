/*
 * Builds a RegistrationRepository as a Koin definition, pulling its three constructor arguments
 * from the scope by type; a missing registration fails the lookup.
 */
package ua.raldara.shopapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.data.network.repository.RegistrationRepository

internal object RegistrationRepositoryFactory : Function2<Scope, ParametersHolder, RegistrationRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): RegistrationRepository {
        return RegistrationRepository(scope.get(), scope.get(), scope.get())
    }
}
