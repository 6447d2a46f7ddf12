/*
 * Builds an AddToCartUseCase from preferences, cart and product repositories looked up in the Koin
 * scope, and ignores call parameters.
 */
package ua.raldara.shopapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.data.network.repository.CartRepository
import ua.raldara.shopapp.data.network.repository.ProductRepository
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.interactors.AddToCartUseCase

internal object AddToCartUseCaseFactory : (Scope, ParametersHolder) -> AddToCartUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddToCartUseCase {
        // Dependencies resolve each time this runs, so a missing definition fails here rather than
        // when the module is declared.
        return AddToCartUseCase(
            appPreferences = scope.get<AppPreferences>(),
            cartRepository = scope.get<CartRepository>(),
            productRepository = scope.get<ProductRepository>()
        )
    }
}
