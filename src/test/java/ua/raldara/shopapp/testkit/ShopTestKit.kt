/*
 * Supplies the shared setup of the screen tests. StandInRule brackets each test: it starts
 * ShopServerStandIn, and afterwards it shuts it down and clears the process-wide Koin, Firebase
 * app and FCM token store that the application's start leaves behind. ShopTestKit works against
 * that running server and the started application. logIn registers TOKEN on the server's first
 * customer and writes it to AppPreferences, graphql posts queries carrying the same TOKEN, and
 * placeOrder chains graphql calls into a placed order. The waiting helpers drive Robolectric's
 * main looper in rounds until a check passes, and texts reads what a screen shows so a test can
 * assert on it.
 */
package ua.raldara.shopapp.testkit

import android.os.Looper
import android.view.View
import java.util.concurrent.TimeUnit
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.stub.ShopServerStandIn

/** Starts the shop server's stand-in before each test; stops it, and the Koin the application started, after. */
class StandInRule : ExternalResource() {
    override fun before() {
        ShopServerStandIn.start()
    }

    override fun after() {
        ShopServerStandIn.shutdown()
        // Koin's GlobalContext is process-wide and outlives the test; without this, the next
        // test's application start would find Koin still running.
        stopKoin()
        // The app's start initializes Firebase's default app, and FCM keeps its token store in a static
        // (cleared by its test hook); the next test starts, as a new process, with neither.
        FirebaseApp.getApps(ApplicationProvider.getApplicationContext()).forEach { it.delete() }
        // The method is private and static, hence setAccessible and the null receiver; if it is
        // absent, getDeclaredMethod throws and every test fails in after().
        FirebaseMessaging::class.java.getDeclaredMethod("clearStoreForTest").apply { isAccessible = true }.invoke(null)
    }
}

/** Shared steps of the screen tests: a logged-in customer, calls to the stand-in, waiting on the UI. */
object ShopTestKit {
    const val TOKEN = "test-token"

    /** The data file's customer, logged in with a token the stand-in issued, as after the SMS login. */
    fun logIn() {
        // first() throws when the server's state holds no customer; which customer comes first
        // depends on that map's order.
        ShopServerStandIn.state.customers.values.first().tokens[TOKEN] = "test-secret"
        // GlobalContext.get() throws while Koin is not started, so this may only run once the
        // application has started.
        GlobalContext.get().get<AppPreferences>().apply {
            setOnboardViewed()
            token = TOKEN
            secret = "test-secret"
        }
    }

    /** Sends [query] to the stand-in as the logged-in customer; gives the "data" object. */
    fun graphql(query: String): Map<*, *> {
        // Gson writes the query as a JSON string, escaping its quotes and line breaks, so
        // placeOrder's multi-line mutations go through unchanged.
        val body = Gson().toJson(mapOf("query" to query)).toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url("http://localhost:8089/graphql/").post(body)
            .header("Authorization", "Bearer $TOKEN").build()
        // Blocks the test thread until the server answers; use closes the response once its body
        // is read.
        val json = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        // Gson parses into nested maps and lists and turns every JSON number into a Double.
        val out = Gson().fromJson(json, Map::class.java)
        // Any GraphQL error fails the test with the whole reply as the message, so the server's
        // errors show in the report.
        assertTrue(json, out["errors"] == null)
        // The cast throws when the reply has no data or its data is null.
        return out["data"] as Map<*, *>
    }

    /** Places an order of [sku] for self-pickup on the stand-in, as the checkout does; gives its number. */
    fun placeOrder(sku: String): String {
        // The cart id comes back untyped and goes into each later mutation through its toString.
        val cart = graphql("mutation { createEmptyCart }")["createEmptyCart"]
        graphql("""mutation { addSimpleProductsToCart(input: {cart_id: "$cart", cart_items: [{data: {sku: "$sku", quantity: 1}}]}) { cart { id } } }""")
        graphql("""mutation { setShippingMethodsOnCart(input: {cart_id: "$cart", shipping_methods: [{carrier_code: "selfget", method_code: "selfget"}]}) { cart { id } } }""")
        val placed = graphql("""mutation { saveCheckoutInformationAndPlaceOrder(input: {cart_id: "$cart",
            billing_address: {address: {firstname: "Олена", telephone: "380501112233"}},
            shipping_address: {same_as_billing: true, custom_attributes: [{attribute_code: "self_get_department", value: "1"}]}}) { order { order_number } } }""")
        // Each cast throws if the reply lacks that level, for example when no order was placed.
        return ((placed["saveCheckoutInformationAndPlaceOrder"] as Map<*, *>)["order"] as Map<*, *>)["order_number"] as String
    }

    /**
     * Idles the main looper until [value] gives something (10 s at most) and gives it, moving the looper's
     * clock on by [stepMillis] each round (0: only what is due now runs; more lets debounced clicks and
     * delayed posts pass).
     */
    fun <T : Any> waitFor(what: String, stepMillis: Long = 50, value: () -> T?): T {
        // The 10 s limit runs on the wall clock, which idling does not move; the looper's own
        // clock moves only by stepMillis per round.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Runs what is due now, then advances the looper's clock by stepMillis and runs what
            // falls due; at 50 ms, a post delayed by 300 ms runs in the sixth round.
            ShadowLooper.idleMainLooper(stepMillis, TimeUnit.MILLISECONDS)
            value()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            // Real time between rounds lets work on other threads make progress before the next
            // check.
            Thread.sleep(50)
        }
    }

    /** [waitFor] a [condition] to hold. */
    fun waitUntil(what: String, stepMillis: Long = 50, condition: () -> Boolean) {
        // takeIf turns false into null, which waitFor reads as not yet.
        waitFor(what, stepMillis) { condition().takeIf { it } }
    }

    /** [waitUntil] the screen's [models] have no coroutine running and the main looper has nothing due. */
    fun waitForLoads(what: String, vararg models: ViewModel) = waitUntil(what) {
        // Only the direct children of each viewModelScope job are checked; a child stays active
        // until its own children finish, so nested launches count too. Both conditions must hold
        // in the same round.
        models.all { it.viewModelScope.coroutineContext.job.children.none(Job::isActive) } && shadowOf(Looper.getMainLooper()).isIdle
    }

    /** The texts of the shown text views under [view]. */
    fun texts(view: View): List<String> = when {
        // isShown is false when this view or any ancestor is not visible, or when it is detached,
        // so hidden subtrees add nothing.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        // Depth-first in child order, so the texts come in the order of the view tree.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
