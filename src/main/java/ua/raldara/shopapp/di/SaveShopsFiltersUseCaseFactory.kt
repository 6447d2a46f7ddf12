/*
 * Creates a SaveShopsFiltersUseCase from AppPreferences and Gson in the Koin scope, the same
 * dependencies the shop-filter loading factory takes, and ignores call parameters.
 */
package ua.raldara.shopapp.di

import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.interactors.SaveShopsFiltersUseCase

class SaveShopsFiltersUseCaseFactory : (Scope, ParametersHolder) -> Any {
    /**
     * The result is typed Any, so the concrete type must come from the registration.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return SaveShopsFiltersUseCase(
            appPreferences = scope.get<AppPreferences>(),
            gson = scope.get<Gson>(),
        )
    }

}
