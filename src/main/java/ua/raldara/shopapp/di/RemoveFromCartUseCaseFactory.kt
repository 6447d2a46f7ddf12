/*
 * Builds a RemoveFromCartUseCase with the same three dependencies as AddToCartUseCaseFactory:
 * preferences, cart and product repositories from the Koin scope.
 */
package ua.raldara.shopapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.data.network.repository.CartRepository
import ua.raldara.shopapp.data.network.repository.ProductRepository
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.interactors.RemoveFromCartUseCase

internal object RemoveFromCartUseCaseFactory : (Scope, ParametersHolder) -> RemoveFromCartUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemoveFromCartUseCase {
        // Each scope.get resolves at call time and fails there if its type has no definition,
        // while the parameters stay unused.
        return RemoveFromCartUseCase(
            appPreferences = scope.get<AppPreferences>(),
            cartRepository = scope.get<CartRepository>(),
            productRepository = scope.get<ProductRepository>()
        )
    }
}
