/*
 * Builds the networking chain in which provideChuckerInterceptor feeds provideClient, its
 * OkHttpClient feeds provideRetrofit, and that Retrofit feeds provideApi to produce the Api
 * implementation. No state is shared between the functions, so each call creates new objects.
 */
package ua.raldara.shopapp.di

import android.content.Context

import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.internal.platform.Platform
import okhttp3.logging.HttpLoggingInterceptor

import org.apache.commons.lang3.StringUtils

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import ua.raldara.shopapp.BuildConfig
import ua.raldara.shopapp.data.network.Api
import ua.raldara.shopapp.data.network.interceptor.HeaderModifierInterceptor
import ua.raldara.shopapp.data.network.interceptor.QueryModifierInterceptor

fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
    return Retrofit.Builder()
        .baseUrl(BuildConfig.BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}

fun provideClient(
    queryInterceptor: QueryModifierInterceptor,
    headerInterceptor: HeaderModifierInterceptor,
    chuckerInterceptor: ChuckerInterceptor
): OkHttpClient {
    // Strips escape sequences and the query wrapper so logged bodies stay readable
    val loggingInterceptor = HttpLoggingInterceptor { message ->
        val message = StringUtils.normalizeSpace(message)
        val message2 = message.replace(
            "\\n",
            ""
        ).replace("\\\"", "\"").replace("\\t", "")
        // A GraphQL-style body such as {"query":"{ me }"} is logged as { me }: the prefix is
        // removed and dropLast(2) cuts the closing quote and brace; any other message is logged as
        // it is.
        Platform.get().log(
            if (message2.startsWith(prefix = "{\"query\":\"")) message2.replaceFirst(
                "{\"query\":\"",
                ""
            ).dropLast(2) else message2
        )
    }
    loggingInterceptor.apply {
        level = if (BuildConfig.DEBUG) {
            HttpLoggingInterceptor.Level.BODY
        } else {
            HttpLoggingInterceptor.Level.NONE
        }
    }

    // Application interceptors run in the order they were added, so the header and query rewrites
    // happen before Chucker records the call; the logger is a network interceptor and sees the
    // final request as it goes on the wire.
    return OkHttpClient().newBuilder()
        .addInterceptor(headerInterceptor)
        .addInterceptor(queryInterceptor)
        .addNetworkInterceptor(loggingInterceptor)
        .addInterceptor(chuckerInterceptor)
        .retryOnConnectionFailure(true)
        .writeTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()
}

fun provideApi(retrofit: Retrofit): Api {
    return retrofit.create(Api::class.java)
}

/**
 * Captured calls are kept for one week, and a notification is shown while calls are being
 * recorded.
 */
fun provideChuckerInterceptor(context: Context): ChuckerInterceptor {
    return ChuckerInterceptor.Builder(context)
        .collector(
            ChuckerCollector(
                context = context,
                showNotification = true,
                retentionPeriod = RetentionManager.Period.ONE_WEEK
            )
        )
        .build()
}
