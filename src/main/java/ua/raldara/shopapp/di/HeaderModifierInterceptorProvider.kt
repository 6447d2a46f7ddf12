/*
 * Koin definition that builds the HeaderModifierInterceptor from the AppPreferences single
 * registered in ApplicationModuleBlock.
 */
package ua.raldara.shopapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.data.network.interceptor.HeaderModifierInterceptor
import ua.raldara.shopapp.data.storage.AppPreferences

internal object HeaderModifierInterceptorProvider : Function2<Scope, ParametersHolder, HeaderModifierInterceptor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HeaderModifierInterceptor {
        // OkHttpClientProvider resolves this interceptor, so it is built whenever the client is.
        return HeaderModifierInterceptor(scope.get<AppPreferences>())
    }
}
