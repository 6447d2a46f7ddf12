/*
 * Checks the Other tab of MainActivity in two launches. The first launch runs as a guest and must
 * show only the guest block. After logIn, a second launch must show the customer's name and bonus
 * figure. The test then logs out through the profile menu and the confirmation sheet. Logging out
 * must clear the customer's tokens in ShopServerStandIn, clear the token in AppPreferences, finish
 * the activity and start the package's launcher activity. The otherTab and dialog helpers poll
 * until a fragment or dialog actually exists, because each appears asynchronously after a
 * selection or tap.
 */
package ua.raldara.shopapp.presentation.ui.other

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.raldara.shopapp.R
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.presentation.ui.main.MainActivity
import ua.raldara.shopapp.presentation.ui.main.favorites.ConfirmBottomSheetDialog
import ua.raldara.shopapp.testkit.ShopTestKit.logIn
import ua.raldara.shopapp.testkit.ShopTestKit.texts
import ua.raldara.shopapp.testkit.ShopTestKit.waitUntil
import ua.raldara.shopapp.stub.ShopServerStandIn
import ua.raldara.shopapp.testkit.StandInRule

/** The Other tab: the guest block, then the customer's name and bonuses, and logging out from its menu. */
@RunWith(RobolectricTestRunner::class)
class OtherUserDataFragmentTest {

    @get:Rule
    val standIn = StandInRule()

    /**
     * Selects the Other tab and returns its fragment. It waits until the primary navigation
     * fragment is an OtherUserDataFragment whose view has been created, then captures it through
     * also into the lateinit value.
     */
    private fun otherTab(activity: MainActivity): Fragment {
        activity.binding!!.bottomNavigation.selectedItemId = R.id.nav_graph_other
        lateinit var fragment: Fragment
        waitUntil("the Other tab") {
            activity.binding!!.fragmentContainer.getFragment<NavHostFragment>().childFragmentManager
                .primaryNavigationFragment?.takeIf { it is OtherUserDataFragment && it.view != null }?.also { fragment = it } != null
        }
        return fragment
    }

    /**
     * Reified T allows the runtime is-check on the generic type. The helper waits for a T among
     * the fragment's child dialogs, and single then requires that exactly one exists.
     */
    private inline fun <reified T : DialogFragment> dialog(fragment: Fragment): T {
        waitUntil(T::class.java.simpleName) { fragment.childFragmentManager.fragments.any { it is T } }
        return fragment.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    @Test
    fun guestThenCustomerBlockAndLogOut() {
        // No logIn has run yet, so this launch is a guest's.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val view = otherTab(activity).requireView()
                waitUntil("the guest block") { view.findViewById<View>(R.id.guestLayout).isShown }
                assertTrue(!view.findViewById<View>(R.id.userProfileInfoBlock).isShown)
            }
        }
        // Logging in between the launches makes the second MainActivity start as the customer.
        logIn()
        // The customer record is kept so its tokens can be checked after logging out.
        val customer = ShopServerStandIn.state.customers.values.first()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val fragment = otherTab(activity)
                val view = fragment.requireView()
                waitUntil("the customer's name and bonuses") {
                    // The bonus figure only has to start the text, so a line such as "150 bonuses"
                    // also matches.
                    texts(view).any { "Олена" in it } && texts(view).any { it.startsWith("150") }
                }
                assertTrue(!view.findViewById<View>(R.id.guestLayout).isShown)

                // The path to log out is: profile row, then OtherMenuDialog's logout, then
                // ConfirmBottomSheetDialog's ok.
                view.findViewById<View>(R.id.myProfileRow).performClick()
                dialog<OtherMenuDialog>(fragment).requireDialog().findViewById<View>(R.id.logout).performClick()
                dialog<ConfirmBottomSheetDialog>(fragment).requireDialog().findViewById<View>(R.id.ok).performClick()
                waitUntil("the log-out") { activity.isFinishing }
                // Logging out must clear the session on the server side as well as the local
                // token.
                assertTrue(customer.tokens.isEmpty())
                assertNull(GlobalContext.get().get<AppPreferences>().token)
                // The restart must target the package's launcher activity, whatever that is.
                val launcher = activity.packageManager.getLaunchIntentForPackage(activity.packageName)!!.component
                assertEquals(launcher, shadowOf(activity).nextStartedActivity.component)
            }
        }
    }
}
