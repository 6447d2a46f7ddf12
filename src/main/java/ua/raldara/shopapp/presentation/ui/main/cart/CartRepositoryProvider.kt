/*
 * Resolves a CartRepository from Koin each time it is invoked. It takes the Koin scope of the
 * given ComponentCallbacks, then asks that scope for a CartRepository using the optional qualifier
 * and parameter factory.
 */
package ua.raldara.shopapp.presentation.ui.main.cart

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ua.raldara.shopapp.data.network.repository.CartRepository

class CartRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CartRepository {
    override fun invoke(): CartRepository {
        // The scope is looked up only when invoke runs, so creating the provider does no Koin
        // lookup.
        val scope = callbacks.getKoinScope()

        return scope.get(
            clazz = CartRepository::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
