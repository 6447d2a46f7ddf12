/*
 * Gives the home screen a function that returns an AddToCartUseCase from Koin; nothing is resolved
 * until the function is invoked.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ua.raldara.shopapp.interactors.AddToCartUseCase

class InjectAddToCartUseCase(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AddToCartUseCase {

    /**
     * Every call asks Koin again. A KoinScopeComponent resolves from its own scope and any other
     * component from the root scope. If no matching definition exists, Koin's get throws.
     */
    override fun invoke(): AddToCartUseCase =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            clazz = AddToCartUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
}
