/*
 * Wraps the lookup of AppPreferences in a function object, so the home code can call it to get the
 * preferences store from Koin.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ua.raldara.shopapp.data.storage.AppPreferences

class InjectAppPreferences(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AppPreferences {

    /**
     * The scope is chosen on each call: the component's own scope if it is a KoinScopeComponent,
     * otherwise the Koin root scope. The qualifier and parameter supplier are passed through
     * unchanged.
     */
    override fun invoke(): AppPreferences =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            clazz = AppPreferences::class,
            qualifier = qualifier,
            parameters = parameters
        )
}
