/*
 * Creates a LoadShopsFiltersUseCase from AppPreferences and a Gson instance in the Koin scope, and
 * ignores call parameters.
 */
package ua.raldara.shopapp.di

import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.interactors.LoadShopsFiltersUseCase

class LoadShopsFiltersUseCaseFactory : (Scope, ParametersHolder) -> Any {
    /**
     * The result is returned as Any, so the registration must supply the concrete type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return LoadShopsFiltersUseCase(
            appPreferences = scope.get<AppPreferences>(),
            gson = scope.get<Gson>(),
        )
    }

}
