package ua.raldara.shopapp.presentation.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.getKoinScope
import ua.raldara.shopapp.core.extensions.checkAppUpdate
import ua.raldara.shopapp.core.extensions.logUnlimited
import ua.raldara.shopapp.data.network.repository.AppDataRepository
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.job.SendFcmTokenJob
import ua.raldara.shopapp.presentation.ui.authorization.UserAuthorizationActivity
import ua.raldara.shopapp.presentation.ui.main.MainActivity
import ua.raldara.shopapp.presentation.ui.onboarding.OnBoardingIntroActivity
import ua.raldara.shopapp.tools.FirebaseTool

class SplashActivity : AppCompatActivity() {

    private val appPreferences: AppPreferences by lazy {
        getKoinScope().get<AppPreferences>()
    }
    private val appDataRepo: AppDataRepository by lazy { getKoinScope().get<AppDataRepository>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen has to be installed before super.onCreate, otherwise the splash theme
        // is not applied to this activity.
        val splashScreen = installSplashScreen()
        // Returning false keeps the system splash up for no extra time; this activity is the
        // visible splash while data loads.
        splashScreen.setKeepOnScreenCondition {
            false
        }
        super.onCreate(savedInstanceState)
        FirebaseTool.safeInit(this)

        // Both the update and cancel paths go on to the same data load, so navigation still
        // happens whichever the user picks.
        checkAppUpdate(
            activity = this,
            useUpdateCallback = {
                logUnlimited("===SplashActivity->onCreate->checkAppUpdate 1")
                scheduleShopDataUpdate()
            },
            cancelCallback = {
                logUnlimited("===SplashActivity->onCreate->checkAppUpdate 2")
                scheduleShopDataUpdate()
            }
        )
    }

    /**
     * The parameter is never read. Onboarding is checked first, then a non-blank token picks the
     * main screen over authorization.
     */
    fun onCacheLoaded(any: Any?) {
        if (appPreferences.isOnBoardViewed()) {
            if (!appPreferences.token.isNullOrBlank()) {
                startActivity(Intent(this, MainActivity::class.java))
            } else {
                startActivity(Intent(this, UserAuthorizationActivity::class.java))
            }
        } else {
            startActivity(Intent(this, OnBoardingIntroActivity::class.java))
        }
        // The splash is finished so Back from the next screen does not return here.
        finish()
    }

    private fun scheduleShopDataUpdate(): Job {
        // The network fetch and job scheduling run off the main thread. Navigation is switched
        // back to Main because starting activities must happen there.
        return lifecycleScope.launch(Dispatchers.IO) {
            appDataRepo.fetchAvailableShopsData()
            SendFcmTokenJob.scheduleJob(applicationContext)
            withContext(Dispatchers.Main) {
                onCacheLoaded(null)
            }
        }
    }
}
