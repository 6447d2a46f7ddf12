/*
 * Koin definition that builds an ApiWorker from the scope's Api and AppPreferences.
 */
package ua.raldara.shopapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.data.network.Api
import ua.raldara.shopapp.data.network.ApiWorker
import ua.raldara.shopapp.data.storage.AppPreferences

internal object ApiWorkerProvider : Function2<Scope, ParametersHolder, ApiWorker> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApiWorker {
        // Both arguments are resolved by type, so Koin fails here unless Api and AppPreferences
        // are registered.
        return ApiWorker(scope.get<Api>(), scope.get<AppPreferences>())
    }
}
