/*
 * Gives the home screen a lazily called provider for the use case that toggles a product's
 * favorite state, resolving it from Koin on each invocation.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ua.raldara.shopapp.interactors.ToggleFavoriteProductUseCase

class InjectToggleFavoriteProductUseCase(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ToggleFavoriteProductUseCase {

    /**
     * A KoinScopeComponent resolves the use case from its own scope; any other component uses the
     * root scope. A null qualifier asks for the unqualified definition, and a missing definition
     * makes Koin throw.
     */
    override fun invoke(): ToggleFavoriteProductUseCase =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            clazz = ToggleFavoriteProductUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
}
