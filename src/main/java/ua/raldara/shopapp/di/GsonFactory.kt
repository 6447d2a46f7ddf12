/*
 * Koin definition that returns a plain Gson with default settings and reads nothing from the
 * scope.
 */
package ua.raldara.shopapp.di

import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GsonFactory: (Scope, ParametersHolder) -> Gson {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Gson {
        return Gson()
    }
}
