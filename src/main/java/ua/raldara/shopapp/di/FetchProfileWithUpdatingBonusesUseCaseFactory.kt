/*
 * Creates a FetchProfileWithUpdatingBonusesUseCase from the CustomerRepository in the Koin scope,
 * and ignores call parameters.
 */
package ua.raldara.shopapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.data.network.repository.CustomerRepository
import ua.raldara.shopapp.interactors.FetchProfileWithUpdatingBonusesUseCase

/**
 * Unlike the object factories, this class must be instantiated before use, and its result is typed
 * Any.
 */
class FetchProfileWithUpdatingBonusesUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return FetchProfileWithUpdatingBonusesUseCase(
            customerRepository = scope.get<CustomerRepository>(),
        )
    }

}
