/*
 * Robolectric tests of the profile editor, run against ShopServerStandIn. Before each test, the
 * customer is signed in and the profile is fetched and stored, so the editor opens already filled.
 * The first test checks that a save with a malformed email is refused without reaching the server,
 * and that a valid save updates the server's record and closes the screen with a result. The
 * second test asks to delete the account, recreates the activity, asks again and confirms, then
 * checks that the customer is gone and the screen is finishing.
 */
package ua.raldara.shopapp.presentation.ui.other.profile

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ua.raldara.shopapp.R
import ua.raldara.shopapp.interactors.FetchProfileUseCase
import ua.raldara.shopapp.presentation.ui.main.favorites.ConfirmBottomSheetDialog
import ua.raldara.shopapp.testkit.ShopTestKit.logIn
import ua.raldara.shopapp.testkit.ShopTestKit.waitUntil
import ua.raldara.shopapp.stub.ShopServerStandIn
import ua.raldara.shopapp.testkit.StandInRule
import ua.raldara.shopapp.view.CustomShopEditText

/** The profile editor, filled from the stored profile: a change is saved on the stand-in, the account can be deleted. */
@RunWith(RobolectricTestRunner::class)
class EditUserProfileActivityTest {

    @get:Rule
    val standIn = StandInRule()

    /**
     * Runs before each test. join() blocks until the fetch thread ends, so the editor launched
     * below always finds the profile already stored.
     */
    @Before
    fun start() {
        logIn()
        // The Other tab fetches and stores the profile before the editor is opened.
        thread { runBlocking { GlobalContext.get().get<FetchProfileUseCase>().run() } }.join()
    }

    private fun FragmentActivity.field(id: Int) = findViewById<CustomShopEditText>(id)

    /**
     * Looks two levels below the activity's own fragments: each top fragment's children, plus each
     * child's children. A dialog opened by a screen inside a host fragment (activity → host →
     * screen → dialog) is found this way.
     */
    private fun FragmentActivity.shownDialogs() =
        supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.flatMap { listOf(it) + it.childFragmentManager.fragments }

    @Test
    fun changedProfileIsSavedAndAWrongEmailRefused() {
        // The assertions read this record's property map `p` directly, so they see what the server
        // stored, not what the screen shows.
        val customer = ShopServerStandIn.state.customers.values.first()
        ActivityScenario.launch(EditUserProfileActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                waitUntil("the stored profile") { activity.field(R.id.nameEt).text == "Олена" }
                activity.field(R.id.surnameEt).editText.setText("Шевченко")
                // An address with nothing after the @ must fail the form check on save.
                activity.field(R.id.email_et).editText.setText("olena@")
                activity.findViewById<View>(R.id.saveBtn).performClick()
                assertTrue(activity.field(R.id.email_et).isError())
                // The surname is still the seeded one, so the refused save sent nothing to the
                // server.
                assertEquals("Коваль", customer.p["lastname"])

                activity.field(R.id.email_et).editText.setText("olena.sh@example.com")
                activity.findViewById<View>(R.id.saveBtn).performClick()
                // Saving is asynchronous, so the test polls until the server's record changes
                // instead of asserting right after the click.
                waitUntil("the profile saved") { customer.p["lastname"] == "Шевченко" }
                assertEquals("olena.sh@example.com", customer.p["email"])
                // The seeded profile had its bonus already: no event message, the screen reports the edit.
                waitUntil("the screen closed") { activity.isFinishing }
                assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
                // The extra defaults to false here, so the check passes only if the screen put
                // true into its result intent.
                assertTrue(shadowOf(activity).resultIntent.getBooleanExtra(EditUserProfileActivity.EDIT_PROFILE_STATUS_DATA, false))
            }
        }
    }

    @Test
    fun deletedAccountIsGoneAndLoggedOut() {
        ActivityScenario.launch(EditUserProfileActivity::class.java).use { scenario ->
            lateinit var confirm: ConfirmBottomSheetDialog
            // Kept as a local function so the same steps run before and after recreate(). Each run
            // reassigns `confirm` to the dialog it finds.
            fun askToDelete(activity: FragmentActivity) {
                waitUntil("the stored profile") { activity.field(R.id.nameEt).text == "Олена" }
                // A device's uptime is far past the debounce of the first click; Robolectric's starts at 100 ms.
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                activity.findViewById<View>(R.id.deleteAccount).performClick()
                waitUntil("the confirmation") {
                    // `also` stores the dialog it finds in `confirm`, so the OK click below goes
                    // to the instance shown after recreation, not the one lost with the old
                    // activity.
                    activity.shownDialogs().filterIsInstance<ConfirmBottomSheetDialog>().firstOrNull()?.also { confirm = it } != null
                }
            }
            scenario.onActivity(::askToDelete)
            // Recreated by the system, the question has lost its action and closes; asked again, it deletes.
            scenario.recreate()
            scenario.onActivity { activity ->
                waitUntil("the question closed") { activity.shownDialogs().none { it is ConfirmBottomSheetDialog } }
                askToDelete(activity)
                // The OK button is looked up in the dialog's own window through requireDialog(),
                // not in the activity's views.
                confirm.requireDialog().findViewById<View>(R.id.ok).performClick()
                waitUntil("the log-out") { activity.isFinishing }
                // The seeded customer's key is no longer in the server's customer map.
                assertFalse(ShopServerStandIn.state.customers.containsKey("380501112233"))
            }
        }
    }
}
