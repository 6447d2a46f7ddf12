/*
 * Koin definition that builds LocaleHelper on top of AppPreferences resolved from the scope.
 */
package ua.raldara.shopapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.tools.LocaleHelper

object LocaleHelperFactory: (Scope, ParametersHolder) -> LocaleHelper {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LocaleHelper {
        // AppPreferences must be declared in a loaded module, or this get fails when LocaleHelper
        // is first requested.
        return LocaleHelper(scope.get<AppPreferences>())
    }
}
