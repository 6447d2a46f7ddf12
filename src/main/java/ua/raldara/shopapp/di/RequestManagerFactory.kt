/*
 * Koin definition that returns a Glide RequestManager bound to Koin's Android context.
 */
package ua.raldara.shopapp.di

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RequestManagerFactory: (Scope, ParametersHolder) -> RequestManager {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RequestManager {
        // Glide ties the RequestManager's lifecycle to the context it receives. With an
        // application context, no single screen pauses or clears it.
        return Glide.with(scope.androidContext())
    }
}
