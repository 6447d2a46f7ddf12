/*
 * Resolves AppPreferences from the Koin scope of the given component each time it is invoked. The
 * qualifier and parameters producer are passed to the lookup unchanged, so null for either means
 * none is applied.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ua.raldara.shopapp.data.storage.AppPreferences

class InjectAppPreferences(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AppPreferences {
    override fun invoke(): AppPreferences {
        return callbacks.getKoinScope().get<AppPreferences>(
            clazz = AppPreferences::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
