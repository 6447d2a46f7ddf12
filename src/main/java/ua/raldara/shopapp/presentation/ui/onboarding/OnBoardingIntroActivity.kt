/*
 * Runs the onboarding slider: it builds the pages from string arrays and drawables, tracks the
 * selected page and changes the buttons on the last one. Both buttons mark onboarding as viewed,
 * and they open authorization through a result launcher. An OK result starts the main screen and
 * then backs out of this one. The launchers are registered in attachBaseContext, so they exist
 * before onCreate, and the notification prompt is issued at the end of setup.
 */
package ua.raldara.shopapp.presentation.ui.onboarding

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import org.koin.android.ext.android.inject
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppActivity
import ua.raldara.shopapp.core.extensions.gone
import ua.raldara.shopapp.core.extensions.visible
import ua.raldara.shopapp.core.listeners.onPageSelected
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.databinding.OnBoardingIntroScreenLayoutBinding
import ua.raldara.shopapp.presentation.adapters.OnBoardingIntroPagesAdapter
import ua.raldara.shopapp.presentation.adapters.OnBoardingPageInfo
import ua.raldara.shopapp.presentation.ui.authorization.UserAuthorizationActivity
import ua.raldara.shopapp.presentation.ui.main.MainActivity
import ua.raldara.shopapp.tools.NotificationPermissionTool

class OnBoardingIntroActivity : BaseShopAppActivity<OnBoardingIntroScreenLayoutBinding>() {

    private val appPreferences: AppPreferences by inject()
    private val notificationPermissionTool = NotificationPermissionTool(Manifest.permission.POST_NOTIFICATIONS)

    private lateinit var launcher: ActivityResultLauncher<Intent>
    private lateinit var notificationPermissionLauncher: ActivityResultLauncher<String>

    /**
     * This is updated only by the page-selected callback and starts at page 0.
     */
    private var sliderPosition = 0

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // Registering here, before onCreate, meets the rule that result launchers must be
        // registered before the activity reaches STARTED.
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            result?.run {
                if (resultCode == RESULT_OK) {
                    startActivity(Intent(this@OnBoardingIntroActivity, MainActivity::class.java))
                    // The back action is posted to the main looper, so it runs after startActivity
                    // has been issued, not inside the result callback.
                    Handler(Looper.getMainLooper()).post {
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        }

        // The callback is empty, so the permission result is ignored.
        notificationPermissionLauncher = notificationPermissionTool.registerPermissionRequest(this){ }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The light theme is forced before super.onCreate, so it applies when the base class
        // builds the screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        val binding = OnBoardingIntroScreenLayoutBinding.inflate(inflater)
        this.binding = binding
    }

    override fun OnBoardingIntroScreenLayoutBinding.setupLayout() {
        val introTitles = resources.getStringArray(R.array.on_boarding_intro_titles)
        val introInfos = resources.getStringArray(R.array.on_boarding_intro_infos)
        val slideImages = listOf(
            R.drawable.tutorial_slide_one,
            R.drawable.tutorial_slide_two,
            R.drawable.tutorial_slide_three
        )

        // The page count follows slideImages, which has three entries, so introTitles and
        // introInfos need at least three entries or the indexing throws.
        val pages = slideImages.mapIndexed { index, imageRes ->
            OnBoardingPageInfo(
                imageId = imageRes,
                title = introTitles[index],
                subtitle = introInfos[index]
            )
        }

        introSlidesPager.adapter = OnBoardingIntroPagesAdapter(pages)

        introSlidesPager.onPageSelected { selectedPosition ->
            sliderPosition = selectedPosition
            // The last page is found from introTitles.size, not pages.size. With three titles,
            // position 2 shows the enter label and hides skip.
            if (selectedPosition == introTitles.size - 1) {
                authorizationBtn.text = getString(R.string.enter_text_label)
                skipBtn.gone()
            } else {
                authorizationBtn.text = getString(R.string.dali_text_label)
                skipBtn.visible()
            }
        }

        skipBtn.onSingleClick {
            appPreferences.setOnboardViewed()
            launcher.launch(Intent(this@OnBoardingIntroActivity, UserAuthorizationActivity::class.java))
        }

        authorizationBtn.onSingleClick {
            // The viewed flag is set on every press, even when the press only moves to the next
            // page.
            appPreferences.setOnboardViewed()
            // For example, from position 0 with three titles, the first tap goes to page 1, the
            // second to page 2 and the third launches authorization.
            if (sliderPosition < introTitles.size - 1) {
                introSlidesPager.setCurrentItem(sliderPosition + 1)
            } else {
                launcher.launch(Intent(this@OnBoardingIntroActivity, UserAuthorizationActivity::class.java))
            }
        }
        notificationPermissionTool.askNotificationPermission(notificationPermissionLauncher)
    }

}
