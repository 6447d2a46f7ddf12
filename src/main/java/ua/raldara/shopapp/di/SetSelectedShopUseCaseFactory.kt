/*
 * Creates a SetSelectedShopUseCase whose only dependency is AppPreferences from the Koin scope,
 * and ignores call parameters.
 */
package ua.raldara.shopapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.interactors.SetSelectedShopUseCase

class SetSelectedShopUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The result is typed Any, so callers rely on the registration for the concrete type.
        return SetSelectedShopUseCase(
            appPreferences = scope.get<AppPreferences>(),
        )
    }

}
