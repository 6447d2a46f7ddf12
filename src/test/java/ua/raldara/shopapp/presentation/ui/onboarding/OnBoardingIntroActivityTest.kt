/*
 * Walks OnBoardingIntroActivity through its three intro pages with the main button, under
 * Robolectric. It checks the notification permission request on start, the label and skip button
 * on the last page, and the login screen opened for a result by the final tap. The onboarding flag
 * in AppPreferences must be false at first and true as soon as login is opened. A RESULT_OK from
 * login then starts MainActivity and finishes the intro. Taps go through click, which advances the
 * main looper's clock around each tap.
 */
package ua.raldara.shopapp.presentation.ui.onboarding

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.test.core.app.ActivityScenario
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.presentation.ui.authorization.UserAuthorizationActivity
import ua.raldara.shopapp.presentation.ui.main.MainActivity
import ua.raldara.shopapp.testkit.StandInRule

/**
 * The intro pages are paged with the button, whose last tap opens login; a login that ends well
 * goes on to the main screen, and the onboarding is then marked viewed.
 */
@RunWith(RobolectricTestRunner::class)
class OnBoardingIntroActivityTest {

    @get:Rule
    val standIn = StandInRule()

    @Test
    fun lastPageOpensLoginAndMarksOnboardingViewed() {
        // Taken from Koin's global container, so it reads the same flag the activity writes.
        val prefs = GlobalContext.get().get<AppPreferences>()
        ActivityScenario.launch(OnBoardingIntroActivity::class.java).onActivity { activity ->
            val binding = activity.binding!!
            val shadow = shadowOf(activity)
            // Exactly one permission must be asked for on start, and single throws if there are
            // more.
            assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadow.lastRequestedPermission?.requestedPermissions?.single())
            assertEquals(3, binding.introSlidesPager.adapter!!.itemCount)
            assertEquals(false, prefs.isOnBoardViewed())

            // Two taps move from page 0 to page 2, the last of the three.
            repeat(2) { click(binding.authorizationBtn) }
            assertEquals(2, binding.introSlidesPager.currentItem)
            assertEquals("Sign in", binding.authorizationBtn.text.toString())
            assertEquals(View.GONE, binding.skipBtn.visibility)

            // The third tap, made on the last page, opens login for a result rather than paging
            // on.
            click(binding.authorizationBtn)
            val login = shadow.nextStartedActivityForResult
            assertEquals(UserAuthorizationActivity::class.java.name, login.intent.component?.className)
            // The flag is set at this tap, before login has answered.
            assertTrue(prefs.isOnBoardViewed())

            shadow.receiveResult(login.intent, Activity.RESULT_OK, null)
            // Idling runs the result handling, which starts MainActivity.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(MainActivity::class.java.name, shadow.nextStartedActivity.component?.className)
            assertTrue(activity.isFinishing)
        }
    }

    /** Clicks after the debounce interval of onSingleClick has passed. */
    private fun click(view: View) {
        // Advancing the clock first puts the tap past the debounce window of the previous tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        // Advancing afterwards lets posted work, such as the page change, finish before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
