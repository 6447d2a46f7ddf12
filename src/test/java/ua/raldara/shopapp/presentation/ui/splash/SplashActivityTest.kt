/*
 * Checks the app's launcher route. launch() builds SplashActivity from the package's launch
 * intent, sets it up, polls for the activity it starts and asserts that the splash is finishing.
 * The test launches three times while changing AppPreferences: with nothing set, with onboarding
 * marked viewed, then with a token, expecting the onboarding, authorization and main screens in
 * turn. After the first launch it also checks, off the main thread, that the languages were stored
 * and that one FCM token job was queued.
 */
package ua.raldara.shopapp.presentation.ui.splash

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ua.raldara.core.functional.Either
import ua.raldara.shopapp.data.network.repository.AppDataRepository
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.job.SendFcmTokenJob
import ua.raldara.shopapp.presentation.ui.authorization.UserAuthorizationActivity
import ua.raldara.shopapp.presentation.ui.main.MainActivity
import ua.raldara.shopapp.presentation.ui.onboarding.OnBoardingIntroActivity
import ua.raldara.shopapp.testkit.ShopTestKit.waitFor
import ua.raldara.shopapp.testkit.StandInRule

/**
 * The manifest's launcher loads the stand-in's stores, then opens onboarding, login or the main
 * screen by the onboarding flag and the stored token.
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @get:Rule
    val standIn = StandInRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun routesByOnboardingAndToken() {
        val prefs = GlobalContext.get().get<AppPreferences>()
        assertEquals(OnBoardingIntroActivity::class.java.name, launch().component?.className)
        // The stand-in's stores are in the database and the FCM token job is queued (Room refuses
        // the main thread).
        var languages: Any? = null
        var fcmJobs = 0
        // Both reads run on a worker thread joined at once, so their values are set before the
        // asserts.
        thread {
            languages = GlobalContext.get().get<AppDataRepository>().getAvailableLanguagesData()
            fcmJobs = WorkManager.getInstance(app).getWorkInfosByTag(SendFcmTokenJob::class.java.name).get().size
        }.join()
        // The repository answers with Either; its Right value carries the language codes.
        assertEquals(listOf("UA-uk", "RU-ru"), (languages as Either.Right<*>).b)
        // Exactly one work item tagged with SendFcmTokenJob's class name.
        assertEquals(1, fcmJobs)

        prefs.setOnboardViewed()
        assertEquals(UserAuthorizationActivity::class.java.name, launch().component?.className)

        prefs.token = "token"
        assertEquals(MainActivity::class.java.name, launch().component?.className)
    }

    private fun launch(): Intent {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        // nextStartedActivity stays null until the splash starts something, so waitFor keeps
        // polling until it returns an intent.
        val next = waitFor("the splash's next screen", 0) { shadowOf(app).nextStartedActivity }
        assertEquals(true, splash.isFinishing)
        return next
    }
}
