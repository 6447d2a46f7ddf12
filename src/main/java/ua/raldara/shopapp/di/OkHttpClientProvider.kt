/*
 * Koin definition that assembles the OkHttpClient through provideClient from the query, header and
 * Chucker interceptors.
 */
package ua.raldara.shopapp.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.data.network.interceptor.HeaderModifierInterceptor
import ua.raldara.shopapp.data.network.interceptor.QueryModifierInterceptor
import com.chuckerteam.chucker.api.ChuckerInterceptor

internal object OkHttpClientProvider : Function2<Scope, ParametersHolder, OkHttpClient> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        // Resolving these three interceptors pulls in AppPreferences and Context, so both must be
        // registered before the client is built.
        return provideClient(
            scope.get<QueryModifierInterceptor>(),
            scope.get<HeaderModifierInterceptor>(),
            scope.get<ChuckerInterceptor>()
        )
    }
}
