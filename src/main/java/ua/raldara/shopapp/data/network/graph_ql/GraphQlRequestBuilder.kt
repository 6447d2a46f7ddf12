package ua.raldara.shopapp.data.network.graph_ql

import com.google.gson.Gson

class GraphQlRequestBuilder(
    private var requestBody: String? = null,
    private var request: String = ""
) {

    fun <T> setRequestModel(requestBody: T): GraphQlRequestBuilder {

        this.requestBody = convertToRequestString(requestBody)
        return this
    }

    fun setRequest(request: String): GraphQlRequestBuilder {
        this.request = request
        return this
    }

    fun build(): Map<String, String> {
        // Escapes every literal percent sign for String.format, then restores the single %s
        // placeholder, so "a%b %s" formats as "a%b " plus the body.
        val request = request.replace("%", "%%").replace("%%s", "%s")
        // With no request body, String.format inserts "null" at a %s placeholder, and a template
        // without %s ignores the body.
        return mapOf("query" to String.format(request, requestBody))
    }

    companion object {

        // Turns the model's JSON into GraphQL argument syntax: drops the outer braces and the quotes around keys
        private fun <T> convertToRequestString(requestBody: T): String {
            val gson = Gson()
            // The outer braces are cut below, so this only works when the model serialises to a
            // JSON object.
            val builderJson = StringBuilder(gson.toJson(requestBody).toString())
            builderJson.deleteCharAt(0)
            builderJson.deleteCharAt(builderJson.lastIndex)
            var isPreviousCharLetter = ""
            var symbolCurrent = ""
            var i = 0
            while (i < builderJson.length) {
                val isCharLetter = builderJson[i].toString()
                // The last index has nothing to look ahead to.
                isPreviousCharLetter = if (builderJson.lastIndex > i) builderJson[i + 1].toString() else ""

                // A quote right before a colon is dropped, so "name":"x" becomes name:"x".
                if (isCharLetter == "\"" && isPreviousCharLetter == ":") {
                    builderJson.deleteCharAt(i)
                }
                // Removes the opening quote of the first key and of each key after a comma or an
                // opening brace; this assumes there are no spaces, which holds for Gson's compact
                // default output.
                if (isCharLetter == "\"" && (i == 0 || symbolCurrent == "," || symbolCurrent == "{")) {
                    builderJson.deleteCharAt(i)
                }

                symbolCurrent = isCharLetter
                i++
            }

            val textForRequest = builderJson.toString()
            builderJson.clear()
            return textForRequest
        }

        /**
         * The model becomes the %s argument and the string is the template it is formatted into.
         */
        fun <T> createBuilder(requestBody: T, requestString: String): GraphQlRequestBuilder {
            return GraphQlRequestBuilder(
                requestBody = convertToRequestString(requestBody),
                requestString
            )
        }
        fun createBuilder(requestString: String): GraphQlRequestBuilder {
            return GraphQlRequestBuilder(request = requestString)
        }
        fun createBuilder(): GraphQlRequestBuilder {
            return GraphQlRequestBuilder()
        }
    }
}
