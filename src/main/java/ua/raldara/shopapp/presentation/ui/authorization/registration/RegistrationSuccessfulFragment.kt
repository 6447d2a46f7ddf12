/*
 * Shows the registration-success screen, either on its own or inside a dialog. Button visibility
 * comes from the SCREEN_MODE_KEY argument: all buttons are hidden first, then the when block
 * reveals the set for the given mode. While the fragment is started, back presses are taken over
 * and lead to MainActivity, and the close button routes through that same back handling.
 */
package ua.raldara.shopapp.presentation.ui.authorization.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.RegistrationSuccessfulScreenLayoutBinding
import ua.raldara.shopapp.presentation.ui.main.MainActivity

class RegistrationSuccessfulFragment : BaseShopAppFragment<RegistrationSuccessfulScreenLayoutBinding>() {

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = RegistrationSuccessfulScreenLayoutBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with this fragment as owner, so back is intercepted while this
        // screen lives; the callback removes itself first so it fires once and cannot loop.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            remove()
            startActivityClearTop(MainActivity::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resetting all four buttons to GONE before the switch means a missing or unknown mode
        // shows no buttons, whatever the layout's defaults are.
        hideAllBtns()
        binding?.apply {
            toMainScreenBtn.onSingleClick { startActivityClearTop(MainActivity::class.java) }
            // Calls the activity's back handling, which reaches the callback registered in
            // onCreate while this fragment is started.
            closeBtn.onSingleClick { requireActivity().onBackPressed() }
            // Both cabinet buttons only show a short toast.
            personalCabinetSolidBtn.onSingleClick { Toast.makeText(requireContext(), "Переход в личный кабинет", Toast.LENGTH_SHORT).show() }
            personalCabinetStrokeBtn.onSingleClick { Toast.makeText(requireContext(), "Переход в личный кабинет", Toast.LENGTH_SHORT).show() }

            // Only the buttons belonging to the requested screen mode are shown
            val screenMode = arguments?.getString(SCREEN_MODE_KEY)
            // For example, SCREEN_MODE_REGISTRATION_DIALOG makes the stroke cabinet button and the
            // close button visible, while the main-screen and solid cabinet buttons stay GONE.
            when (screenMode) {
                SCREEN_MODE_REGISTRATION_FRAGMENT -> {
                    toMainScreenBtn.visibility = View.VISIBLE
                }

                SCREEN_MODE_REGISTRATION_DIALOG -> {
                    personalCabinetStrokeBtn.visibility = View.VISIBLE
                    closeBtn.visibility = View.VISIBLE
                }

                SCREEN_MODE_OTHER_DIALOG -> {
                    personalCabinetSolidBtn.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun hideAllBtns() {
        binding?.apply {
            toMainScreenBtn.visibility = View.GONE
            closeBtn.visibility = View.GONE
            personalCabinetSolidBtn.visibility = View.GONE
            personalCabinetStrokeBtn.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Modes are matched by string equality, so callers must put exactly these constants under
         * SCREEN_MODE_KEY.
         */
        const val SCREEN_MODE_KEY = "screen mode key"

        const val SCREEN_MODE_REGISTRATION_FRAGMENT = "screen mode registration fragment"
        const val SCREEN_MODE_REGISTRATION_DIALOG = "screen mode registration dialog"
        const val SCREEN_MODE_OTHER_DIALOG = "screen mode other dialog"
    }
}
