/*
 * Koin definition that builds NotificationTool from a Context and AppPreferences, both resolved
 * from the scope.
 */
package ua.raldara.shopapp.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.tools.NotificationTool

object NotificationToolFactory: (Scope, ParametersHolder) -> NotificationTool {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NotificationTool {
        // Context is looked up here as an ordinary definition, so a Context must be registered in
        // Koin for this get to succeed.
        return NotificationTool(scope.get<Context>(), scope.get<AppPreferences>())
    }
}
