/*
 * Creates a FetchProfileUseCase with a CustomerRepository resolved from the Koin scope, and
 * ignores call parameters.
 */
package ua.raldara.shopapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.data.network.repository.CustomerRepository
import ua.raldara.shopapp.interactors.FetchProfileUseCase

/**
 * The result is typed Any, so the registration must name the concrete type itself.
 */
class FetchProfileUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return FetchProfileUseCase(
            customerRepository = scope.get<CustomerRepository>(),
        )
    }

}
