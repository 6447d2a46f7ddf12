/*
 * Hosts the user registration navigation graph. The activity inflates its layout binding,
 * initializes Firebase after the base onCreate, and in setupLayout passes its own intent extras to
 * the nav host as the graph's start arguments. The companion object writes a boolean flag into the
 * launch intent and reads it back.
 */
package ua.raldara.shopapp.presentation.ui.authorization

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.fragment.NavHostFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppActivity
import ua.raldara.shopapp.databinding.UserAuthActivityLayoutBinding
import ua.raldara.shopapp.tools.FirebaseTool

class UserAuthorizationActivity :
    BaseShopAppActivity<UserAuthActivityLayoutBinding>() {

    companion object {
        private const val SHOW_REGISTRATION_SUCCESS =
            "show-registration-success"

        fun getIntent(context: Context, showRegistrationSuccess: Boolean): Intent {
            val intent = Intent(context, UserAuthorizationActivity::class.java)
            // The key is private, so from other classes this extra is only written here and read
            // back through isShowRegistrationSuccess.
            intent.putExtra(SHOW_REGISTRATION_SUCCESS, showRegistrationSuccess)
            return intent
        }

        fun isShowRegistrationSuccess(intent: Intent): Boolean {
            // An intent that lacks the extra, for example one not built by getIntent, reads as
            // true.
            return intent.getBooleanExtra(SHOW_REGISTRATION_SUCCESS, true)
        }
    }

    private val viewModel: UserAuthorizationViewModel by viewModel()

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = UserAuthActivityLayoutBinding.inflate(inflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseTool.safeInit(this)
    }

    override fun UserAuthActivityLayoutBinding.setupLayout() {
        // The activity's intent extras become the start arguments of the registration graph
        (supportFragmentManager.findFragmentById(R.id.registrationNavigationHost) as NavHostFragment)
            .navController
            .setGraph(R.navigation.user_registration_navigation, intent.extras)
    }
}
