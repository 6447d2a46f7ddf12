/*
 * Koin definition that builds the Api by passing the scope's Retrofit, from RetrofitProvider, to
 * provideApi.
 */
package ua.raldara.shopapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import ua.raldara.shopapp.data.network.Api

internal object ApiProvider : Function2<Scope, ParametersHolder, Api> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Api {
        return provideApi(scope.get<Retrofit>())
    }
}
