// Stands in for the shop's GraphQL server (POST <shop.base.url>graphql/): an HTTP server on localhost
// that parses each query with graphql-java, answers its root fields from ShopState and returns only the
// selected fields, as {"data":{...},"errors":[{"message":...}]}; a GET of a page its data knows (CMS page, promotion)
// gives that page as plain HTML.
package ua.raldara.shopapp.stub

import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import graphql.language.ArrayValue
import graphql.language.BooleanValue
import graphql.language.Document
import graphql.language.EnumValue
import graphql.language.Field
import graphql.language.FloatValue
import graphql.language.FragmentDefinition
import graphql.language.FragmentSpread
import graphql.language.InlineFragment
import graphql.language.IntValue
import graphql.language.ObjectValue
import graphql.language.OperationDefinition
import graphql.language.SelectionSet
import graphql.language.StringValue
import graphql.language.Value
import graphql.language.VariableReference
import graphql.parser.Parser
import java.io.File
import java.net.InetAddress
import java.net.URI
import java.util.Base64
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

object ShopServerStandIn {
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
    private var server: MockWebServer? = null
    /** The state of the running stand-in (carts, customers, orders...); fresh from the data file at each start. */
    lateinit var state: ShopState
        private set

    /** Starts on localhost:[port] (the port of shop.base.url, 8089 by default), seeded from [data]. */
    @JvmStatic
    @JvmOverloads
    fun start(port: Int = 8089, data: File = File("stubs/shop-data.json")): String {
        shutdown()
        state = ShopState(gson.fromJson(data.readText(), Map::class.java) as Map<String, Any?>, "http://localhost:$port/")
        server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = handle(request)
            }
            start(InetAddress.getByName("localhost"), port)
        }
        return "http://localhost:$port/"
    }

    @JvmStatic
    fun shutdown() {
        server?.shutdown()
        server = null
    }

    /** The last SMS code the stand-in sent to [phone] (it prints each one too), or null. */
    @JvmStatic
    fun lastSmsCode(phone: String): String? = state.smsCodes[ShopState.phoneKey(phone)]

    /** The headers of the last GraphQL request (ShopId, RegionCode, Store...), or null before the first. */
    @Volatile
    @JvmStatic
    var lastHeaders: okhttp3.Headers? = null
        private set

    /** Device tokens recorded by firebaseSubscribe, with the customer's phone ("" for a guest). */
    @JvmStatic
    fun fcmTokens(): Map<String, String> = state.fcmTokens.toMap()

    /** Runs the stand-in until the process is stopped; the port comes from the first argument or shop.base.url. */
    @JvmStatic
    fun main(args: Array<String>) {
        val port = args.firstOrNull()?.toInt()
            ?: URI(System.getProperty("shop.base.url", "http://localhost:8089/")).port.takeIf { it > 0 } ?: 8089
        println("Shop server stand-in on " + start(port))
    }

    private fun handle(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath ?: ""
        return when {
            request.method == "POST" && path.trimEnd('/') == "/graphql" -> {
                lastHeaders = request.headers
                val body = synchronized(this) { execute(request.body.readUtf8()) { request.getHeader(it) } }
                MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body)
            }
            request.method == "POST" && path == "/payment/checkout" -> {
                val next = synchronized(this) { state.pay(request.body.readUtf8()) }
                MockResponse().setResponseCode(302).setHeader("Location", next)
            }
            request.method == "GET" && path.startsWith("/media/") ->
                MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(PIXEL))
            else -> (if (request.method == "GET") synchronized(this) { state.webPage(path) } else null)
                ?.let { MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(it) }
                ?: MockResponse().setResponseCode(404).setBody("Not found")
        }
    }

    /** Answers one GraphQL request body; [header] reads the request's headers (Authorization, Store, ShopId...). */
    private fun execute(body: String, header: (String) -> String?): String {
        val req = runCatching { gson.fromJson(body, Map::class.java) as Map<String, Any?> }.getOrNull()
        val query = req?.get("query") as? String ?: return errors("Must provide query string.")
        val doc: Document = try {
            Parser.parse(query)
        } catch (e: Exception) {
            return errors("Syntax Error: " + (e.message ?: e.javaClass.simpleName))
        }
        // With no operationName this takes the first operation; a GraphQL server rejects a
        // document that has several operations and no name.
        val op = doc.definitions.filterIsInstance<OperationDefinition>()
            .firstOrNull { req["operationName"] == null || it.name == req["operationName"] } ?: return errors("Unknown operation")
        val exec = Exec(state, Ctx(state, header), doc.definitions.filterIsInstance<FragmentDefinition>().associateBy { it.name },
            (req["variables"] as? Map<String, Any?>) ?: emptyMap())
        // A subscription is answered once, as a query, where GraphQL would stream its results.
        val type = if (op.operation == OperationDefinition.Operation.MUTATION) "Mutation" else "Query"
        val roots = exec.collect(listOf(op.selectionSet), null)
        roots.values.map { it[0].name }.firstOrNull { it !in state.roots && it != "__typename" }
            ?.let { return errors("Cannot query field \"$it\" on type \"$type\".") }
        val data = LinkedHashMap<String, Any?>()
        for ((key, fields) in roots) {
            val f = fields[0]
            data[key] = if (f.name == "__typename") type else try {
                exec.project(state.roots.getValue(f.name)(exec.ctx, exec.args(f)), fields, listOf(key))
            } catch (e: GqlError) {
                exec.errors += mapOf("message" to e.message, "path" to listOf(key)); null
            }
        }
        val out = linkedMapOf<String, Any?>("data" to data)
        if (exec.errors.isNotEmpty()) out["errors"] = exec.errors
        return gson.toJson(out)
    }

    private fun errors(message: String) = gson.toJson(mapOf("errors" to listOf(mapOf("message" to message))))

    private val PIXEL = Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")
}

/** Walks selection sets over the state's JSON-like values: maps, lists, scalars and [Fn] fields taking arguments. */
class Exec(val st: ShopState, val ctx: Ctx, private val fragments: Map<String, FragmentDefinition>, private val vars: Map<String, Any?>) {
    val errors = mutableListOf<Map<String, Any?>>()

    fun collect(sets: List<SelectionSet?>, obj: Obj?, out: LinkedHashMap<String, MutableList<Field>> = LinkedHashMap()): LinkedHashMap<String, MutableList<Field>> {
        // Directives such as @skip and @include are not read here; GraphQL applies them before it
        // collects fields.
        for (set in sets) for (s in set?.selections ?: emptyList()) when (s) {
            is Field -> out.getOrPut(s.alias ?: s.name) { mutableListOf() }.add(s)
            is InlineFragment -> if (applies(s.typeCondition?.name, obj)) collect(listOf(s.selectionSet), obj, out)
            is FragmentSpread -> fragments[s.name]?.let { if (applies(it.typeCondition?.name, obj)) collect(listOf(it.selectionSet), obj, out) }
        }
        return out
    }

    /**
     * Any object without __typename matches, and so does any fragment on a type whose name ends in
     * Interface; GraphQL matches a fragment only on the object's own type or on a type that it
     * implements.
     */
    private fun applies(type: String?, obj: Obj?) =
        type == null || obj?.get("__typename") == null || obj["__typename"] == type || type.endsWith("Interface")

    fun args(f: Field): Obj = f.arguments.associate { it.name to value(it.value) }

    /**
     * A variable is read as sent, with no type coercion and no default from the operation's
     * variable definitions, both of which GraphQL would apply.
     */
    private fun value(v: Value<*>?): Any? = when (v) {
        is StringValue -> v.value
        is IntValue -> v.value.toLong()
        is FloatValue -> v.value.toDouble()
        is BooleanValue -> v.isValue
        is EnumValue -> v.name
        is ArrayValue -> v.values.map { value(it) }
        is ObjectValue -> v.objectFields.associate { it.name to value(it.value) }
        is VariableReference -> vars[v.name]
        else -> null
    }

    /** Projects [value] onto the merged selections of [fields]; an object asked for without a selection gives its "__text". */
    fun project(value: Any?, fields: List<Field>, path: List<Any>): Any? {
        val sets = fields.mapNotNull { it.selectionSet }
        return when (value) {
            null -> null
            is List<*> -> value.mapIndexed { i, v -> project(v, fields, path + i) }
            is Map<*, *> -> {
                val obj = value as Obj
                if (sets.isEmpty()) return obj["__text"]
                val out = LinkedHashMap<String, Any?>()
                for ((key, fs) in collect(sets, obj)) {
                    val f = fs[0]
                    out[key] = try {
                        // A field that the object lacks gives null here, where a GraphQL server
                        // rejects the query before running it.
                        val raw = obj[f.name]
                        @Suppress("UNCHECKED_CAST")
                        project(if (raw is Function1<*, *>) (raw as Fn)(args(f)) else raw, fs, path + key)
                    } catch (e: GqlError) {
                        errors += mapOf("message" to e.message, "path" to path + key); null
                    }
                }
                out
            }
            else -> value
        }
    }
}
