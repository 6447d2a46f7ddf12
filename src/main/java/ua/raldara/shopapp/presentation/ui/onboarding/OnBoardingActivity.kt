/*
 * Shows an onboarding screen where the user can skip to the main screen or sign in first, with a
 * logo image loaded from a URL. Two result launchers are registered before creation: one opens the
 * main screen after a successful sign-in, the other requests notification permission. On creation
 * the activity wires both buttons, observes the view model's logo and failure streams, and asks
 * for notification permission only if it is not yet granted.
 */
package ua.raldara.shopapp.presentation.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.raldara.core.extention.failure
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppActivity
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.OnBoardingCenterHorizontalLayoutBinding
import ua.raldara.shopapp.presentation.ui.authorization.UserAuthorizationActivity
import ua.raldara.shopapp.presentation.ui.main.MainActivity
import ua.raldara.shopapp.tools.NotificationPermissionTool

@Suppress("DEPRECATION")
@Deprecated("Use OnBoardingIntroActivity")
class OnBoardingActivity : BaseShopAppActivity<ViewBinding>() {
    private lateinit var launcher: ActivityResultLauncher<Intent>
    private lateinit var notificationPermissionLauncher: ActivityResultLauncher<String>
    private val imagesViewModel: ImagesViewModel by viewModel()
    private val notificationPermissionTool = NotificationPermissionTool("android.permission.POST_NOTIFICATIONS")

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = OnBoardingCenterHorizontalLayoutBinding.inflate(inflater)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Registering in attachBaseContext runs before onCreate, so both launchers exist before
        // the activity reaches STARTED, which registerForActivityResult requires.
        launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Only RESULT_OK from the authorization screen moves on; a cancelled or failed
                // sign-in leaves the user on onboarding.
                if (it != null && it.resultCode == RESULT_OK) {
                    startActivity(
                        Intent(
                            this,
                            MainActivity::class.java
                        )
                    )
                    onBackPressed()
                }
            }

        // The empty callback ignores the permission result, so the screen behaves the same whether
        // it is granted or denied.
        notificationPermissionLauncher = notificationPermissionTool.registerPermissionRequest(componentActivity = this, callback = {})
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val skipBtn: View = findViewById(R.id.skipBtn)
        val authorizationBtn: View = findViewById(R.id.authorizationBtn)
        skipBtn.onSingleClick {
            startActivity(Intent(this@OnBoardingActivity, MainActivity::class.java))
            onBackPressed()
        }

        authorizationBtn.onSingleClick {
            launcher.launch(Intent(this@OnBoardingActivity, UserAuthorizationActivity::class.java))
        }

        observe(imagesViewModel.mobileLogoData, ::handleMobileLogo)
        failure(imagesViewModel.failure, ::handleFailure)

        // Checking first means the prompt appears only while the permission is missing, not every
        // time this screen is created.
        if(!notificationPermissionTool.isGranted(applicationContext = applicationContext)) {
            notificationPermissionTool.askNotificationPermission(activityResultLauncher = notificationPermissionLauncher)
        }
    }

    /**
     * Runs for each logo URL the view model emits; the placeholder drawable stays visible until
     * the image loads.
     */
    fun handleMobileLogo(url: String?) {
        val logo: ImageView = findViewById(R.id.welcomeLogo)
        Glide.with(this)
            .load(url)
            .placeholder(R.drawable.custom_shop_onboarding_logo_placeholder)
            .into(logo)
    }
}
