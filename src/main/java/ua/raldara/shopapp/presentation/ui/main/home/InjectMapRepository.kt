/*
 * Provides the MapRepository through Koin lookups on demand; the object holds only the component,
 * an optional qualifier and an optional parameter supplier.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ua.raldara.shopapp.data.network.repository.MapRepository

class InjectMapRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> MapRepository {

    /**
     * The qualifier picks among several MapRepository definitions, and null selects the
     * unqualified one. Scoped components look in their own scope first.
     */
    override fun invoke(): MapRepository =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            clazz = MapRepository::class,
            qualifier = qualifier,
            parameters = parameters
        )
}
