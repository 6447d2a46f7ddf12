/*
 * Creates a SendFCMTokenUseCase from AppPreferences and a FirebaseRepository resolved in the Koin
 * scope, and ignores call parameters.
 */
package ua.raldara.shopapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.data.network.repository.FirebaseRepository
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.interactors.SendFCMTokenUseCase

class SendFCMTokenUseCaseFactory : (Scope, ParametersHolder) -> Any {
    /**
     * As a class returning Any, it needs an instance created, and the concrete type must be given
     * where it is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return SendFCMTokenUseCase(
            appPreferences = scope.get<AppPreferences>(),
            firebaseRepository = scope.get<FirebaseRepository>(),
        )
    }

}
