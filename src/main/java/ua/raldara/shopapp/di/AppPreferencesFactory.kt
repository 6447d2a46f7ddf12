/*
 * Builds AppPreferences for Koin by resolving SharedPreferences from the same scope. A
 * SharedPreferences definition must be registered, or resolution fails.
 */
package ua.raldara.shopapp.di

import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.data.storage.AppPreferences

object AppPreferencesFactory: (Scope, ParametersHolder) -> AppPreferences {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AppPreferences {
        return AppPreferences(scope.get<SharedPreferences>())
    }
}
