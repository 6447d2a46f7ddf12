/*
 * Koin definition that produces SharedPreferences through provideSharedPreferences, using Koin's
 * Android context. AppPreferencesFactory resolves this type from the scope.
 */
package ua.raldara.shopapp.di

import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SharedPreferencesFactory: (Scope, ParametersHolder) -> SharedPreferences {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SharedPreferences {
        return provideSharedPreferences(scope.androidContext())
    }
}
