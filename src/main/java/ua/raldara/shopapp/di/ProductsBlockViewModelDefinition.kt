/*
 * Assembles a ProductsBlockViewModel from five dependencies resolved out of the Koin scope: the
 * preferences store, the favorite and cart use cases, and the product repository. The
 * ParametersHolder is unused, so every instance is wired the same way.
 */
package ua.raldara.shopapp.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.data.network.repository.ProductRepository
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.interactors.AddToCartUseCase
import ua.raldara.shopapp.interactors.RemoveFromCartUseCase
import ua.raldara.shopapp.interactors.ToggleFavoriteProductUseCase
import ua.raldara.shopapp.presentation.ui.landing.blocks.ProductsBlockViewModel

public class ProductsBlockViewModelDefinition :
    Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): ViewModel {
        val preferences = scope.get<AppPreferences>(null, null)
        // If these use cases come from the factories in UseCaseModuleDefinitions, each call to
        // this definition gets fresh use case objects rather than shared ones.
        val toggleFavoriteUseCase = scope.get<ToggleFavoriteProductUseCase>(null, null)
        val addToCartUseCase = scope.get<AddToCartUseCase>(null, null)
        val removeFromCartUseCase = scope.get<RemoveFromCartUseCase>(null, null)
        val productRepository = scope.get<ProductRepository>(null, null)
        // Arguments are passed by position, so their order must follow the ProductsBlockViewModel
        // constructor.
        return ProductsBlockViewModel(
            preferences,
            toggleFavoriteUseCase,
            addToCartUseCase,
            removeFromCartUseCase,
            productRepository,
        )
    }
}
