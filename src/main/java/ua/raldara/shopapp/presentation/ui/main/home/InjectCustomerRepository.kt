/*
 * Acts as a () -> CustomerRepository provider, resolving the repository from Koin each time it is
 * called rather than holding on to it.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ua.raldara.shopapp.data.network.repository.CustomerRepository

class InjectCustomerRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CustomerRepository {

    /**
     * Scoped components use their own scope, and the rest fall back to the root scope. The
     * parameters lambda is nullable, and when it is null no injection parameters are supplied.
     */
    override fun invoke(): CustomerRepository =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            clazz = CustomerRepository::class,
            qualifier = qualifier,
            parameters = parameters
        )
}
