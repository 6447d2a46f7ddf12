/*
 * Builds a ToggleFavoriteProductUseCase from wish-list and product repositories resolved in the
 * Koin scope, and ignores call parameters.
 */
package ua.raldara.shopapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.data.network.repository.ProductRepository
import ua.raldara.shopapp.data.network.repository.WishListRepository
import ua.raldara.shopapp.interactors.ToggleFavoriteProductUseCase

internal object ToggleFavoriteProductUseCaseFactory : (Scope, ParametersHolder) -> ToggleFavoriteProductUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ToggleFavoriteProductUseCase {
        // Both repositories resolve on every call, so each invocation returns a fresh use case and
        // fails if either type lacks a definition.
        return ToggleFavoriteProductUseCase(
            wishListRepository = scope.get<WishListRepository>(),
            productRepository = scope.get<ProductRepository>()
        )
    }
}
