/*
 * Rebuilds each request with a copy of its URL, unchanged, and forwards it. Any exception is
 * rethrown as an IOException that keeps only its message.
 */
package ua.raldara.shopapp.data.network.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import ua.raldara.shopapp.data.storage.AppPreferences

class QueryModifierInterceptor(
    private val appPreferences: AppPreferences,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val requestBuilder = chain.request().newBuilder()
            val url = chain.request().url.newBuilder()
            requestBuilder.url(url.build())
            return chain.proceed(requestBuilder.build())
        } catch (exception: Exception) {
            throw IOException(exception.message)
        }
    }
}
