/*
 * Supplies Koin with a FirebaseRepository built from the API worker, app preferences and network
 * handler found in the requesting scope.
 */
package ua.raldara.shopapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.shopapp.data.network.ApiWorker
import ua.raldara.shopapp.data.network.repository.FirebaseRepository
import ua.raldara.shopapp.data.storage.AppPreferences

internal object FirebaseRepositoryDefinition : Function2<Scope, ParametersHolder, FirebaseRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): FirebaseRepository {
        // Preferences are passed second, ahead of the network handler, unlike the other
        // definitions here.
        return FirebaseRepository(
            scope.get<ApiWorker>(),
            scope.get<AppPreferences>(),
            scope.get<NetworkHandler>()
        )
    }
}
