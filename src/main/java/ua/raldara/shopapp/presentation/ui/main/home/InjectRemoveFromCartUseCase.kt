/*
 * Returns a RemoveFromCartUseCase from Koin each time it is invoked, so code on the home screen
 * can fetch the use case without holding a reference to it.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ua.raldara.shopapp.interactors.RemoveFromCartUseCase

class InjectRemoveFromCartUseCase(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> RemoveFromCartUseCase {

    /**
     * Scoped components resolve within their own scope, while others use the root scope. The
     * parameters supplier, when present, is called by Koin while it creates the instance.
     */
    override fun invoke(): RemoveFromCartUseCase =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            clazz = RemoveFromCartUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
}
