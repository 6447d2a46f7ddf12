/*
 * Koin definition that wraps the scope's OkHttpClient in Retrofit through provideRetrofit;
 * ApiProvider then builds the Api from it.
 */
package ua.raldara.shopapp.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object RetrofitProvider : Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit {
        return provideRetrofit(scope.get<OkHttpClient>())
    }
}
