/*
 * Registers the network stack with Koin: both interceptors feed one shared OkHttpClient, which
 * backs a single Retrofit on the build's base URL, and that Retrofit creates the Api service.
 */
package ua.raldara.shopapp.di

import com.chuckerteam.chucker.api.ChuckerInterceptor
import okhttp3.OkHttpClient
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import retrofit2.Retrofit
import ua.raldara.shopapp.BuildConfig
import ua.raldara.shopapp.data.network.Api
import ua.raldara.shopapp.data.network.ApiWorker
import ua.raldara.shopapp.data.network.interceptor.HeaderModifierInterceptor
import ua.raldara.shopapp.data.network.interceptor.QueryModifierInterceptor

internal val netWorkModule = module {
    singleOf(::QueryModifierInterceptor)
    singleOf(::HeaderModifierInterceptor)
    // Interceptors run in the order they are added, so header changes happen before query changes
    // on every request.
    single {
        OkHttpClient.Builder()
            .addInterceptor(get<HeaderModifierInterceptor>())
            .addInterceptor(get<QueryModifierInterceptor>())
            .build()
    }
    single {
        Retrofit.Builder()
            .baseUrl(BuildConfig.BASE_URL)
            .client(get())
            .build()
    }
    single { get<Retrofit>().create(Api::class.java) }
    // factoryOf builds a new ApiWorker on each lookup.
    factoryOf(::ApiWorker)
    singleOf(::ChuckerInterceptor)
}
