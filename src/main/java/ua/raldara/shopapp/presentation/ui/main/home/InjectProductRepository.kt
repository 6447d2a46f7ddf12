/*
 * Turns the Koin lookup of ProductRepository into a plain function value that can be called
 * whenever the repository is needed.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ua.raldara.shopapp.data.network.repository.ProductRepository

class InjectProductRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ProductRepository {

    /**
     * On each call a scope is picked, the component's own one if it implements KoinScopeComponent
     * or else the root scope, and the repository is resolved there with the stored qualifier and
     * parameters.
     */
    override fun invoke(): ProductRepository =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            clazz = ProductRepository::class,
            qualifier = qualifier,
            parameters = parameters
        )
}
