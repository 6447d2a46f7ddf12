/*
 * Koin definition that creates NetworkHandler through provideNetworkHandle, using Koin's Android
 * context.
 */
package ua.raldara.shopapp.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.core.platform.NetworkHandler

object NetworkHandlerFactory: (Scope, ParametersHolder) -> NetworkHandler {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NetworkHandler {
        // androidContext() throws if startKoin was not given an Android context.
        return provideNetworkHandle(scope.androidContext())
    }
}
