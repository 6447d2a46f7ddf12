/*
 * Supplies the CartRepository on demand: invoking this object resolves the repository from Koin
 * with the qualifier and parameters given at construction.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ua.raldara.shopapp.data.network.repository.CartRepository

class InjectCartRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CartRepository {

    /**
     * Whether each call returns the same repository or a new one depends on how CartRepository is
     * declared in the Koin module, not on this class.
     */
    override fun invoke(): CartRepository =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            clazz = CartRepository::class,
            qualifier = qualifier,
            parameters = parameters
        )
}
