/*
 * Koin definition function that creates a new DateTool from its no-argument constructor and reads
 * nothing from the scope.
 */
package ua.raldara.shopapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.tools.DateTool

object DateToolFactory: (Scope, ParametersHolder) -> DateTool {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DateTool {
        return DateTool()
    }
}
