/*
 * Resolves the HomeScreenRepository from Koin when called, so a holder of this function does not
 * need to reach into Koin itself to fetch it.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ua.raldara.shopapp.data.network.repository.HomeScreenRepository

class InjectHomeScreenRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> HomeScreenRepository {

    /**
     * Resolution goes through the component's scope when it implements KoinScopeComponent,
     * otherwise through the root scope of the component's Koin instance. A missing definition
     * makes Koin throw here.
     */
    override fun invoke(): HomeScreenRepository =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            clazz = HomeScreenRepository::class,
            qualifier = qualifier,
            parameters = parameters
        )
}
