/*
 * Adds fixed and preference-based headers to each outgoing OkHttp request, then passes it down the
 * chain. Token, region and shop values are read from AppPreferences on every call, so each request
 * carries the values stored at that moment. The private string helpers turn a GraphQL query body
 * into its top-level field names.
 */
package ua.raldara.shopapp.data.network.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import ua.raldara.shopapp.data.storage.AppPreferences

class HeaderModifierInterceptor(
    private val appPreferences: AppPreferences,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val request = chain.request()
            val builder = request.newBuilder()
            builder.addHeader("Content-Type", "application/json")

            builder.addHeader("VersionApp", "1")

            // Both auth headers are sent only when a token is stored; if the secret is missing, it
            // goes out as an empty value.
            appPreferences.token?.let {
                builder.addHeader("Authorization", "Bearer $it")
                builder.addHeader("Authorization-Secret", appPreferences.secret.orEmpty())
            }

            builder.addHeader("Store", appPreferences.selectedShopId)
            builder.addHeader("ShippingMethod", "selfget_selfget")


            builder.addGraphQLOperationNameHeader(request)

            appPreferences.nearestRegionCode?.let {
                builder.addHeader("RegionCode", it)
            }
            appPreferences.nearestShopId?.let {
                builder.addHeader("ShopId", it)
            }

            return chain.proceed(builder.build())
        } catch (exception: Exception) {
            // Any failure, including one from proceed, is rethrown as an IOException that keeps
            // only the original message.
            throw IOException(exception.message)
        }
    }

    // Currently adds no header.
    private fun Request.Builder.addGraphQLOperationNameHeader(request: Request) {
    }

    private fun String.removeQueryWrapper(): String {
        // Strips the {"query":"..."} envelope from a JSON body and flattens newlines to spaces.
        val result = replace("\n", " ").removePrefix("{\"query\":\"").removeSuffix("\"}")
        return result
    }


    private fun String.parseGraphQlNames(): Set<String> {
        val result = mutableSetOf<String>()

        var count = 0
        var skipUntilParenthesisAndCommaClose = false
        var word = ""
        // Counts brace depth and records the word that ends where a brace opens at depth 1,
        // skipping text inside parentheses; "query { products(id: 1) { name } }" yields " products
        // ", trimmed to "products".
        replace("\n", " ").toCharArray().forEachIndexed { index, char ->
            if (char == '{') {
                if (count == 1) {
                    result.add(word)
                }
                word = ""
                count++
            } else if (char == '}') {
                word = ""
                count--
            } else if (char == '(') {
                skipUntilParenthesisAndCommaClose = true
            } else if (char == ')') {
                skipUntilParenthesisAndCommaClose = false
            } else if (skipUntilParenthesisAndCommaClose) {
                // skip
            } else {
                word += char
            }
        }


        val resultCleared = result
            .filter { it.isNotEmpty() }
            .map { it.trim().replace(",", "").replace("\\n", "") }
            .toSet()


        return resultCleared
    }
}
