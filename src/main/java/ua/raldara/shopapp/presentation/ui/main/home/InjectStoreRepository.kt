/*
 * Wraps the StoreRepository lookup in a function so the repository is fetched from Koin when the
 * function is called.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ua.raldara.shopapp.data.network.repository.StoreRepository

class InjectStoreRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> StoreRepository {

    /**
     * Picks the component's scope or the root scope, then asks Koin for the StoreRepository that
     * matches the optional qualifier. The parameter supplier is passed through unchanged.
     */
    override fun invoke(): StoreRepository =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            clazz = StoreRepository::class,
            qualifier = qualifier,
            parameters = parameters
        )
}
