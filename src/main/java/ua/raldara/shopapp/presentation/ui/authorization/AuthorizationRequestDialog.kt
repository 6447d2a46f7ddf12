/*
 * Bottom-sheet dialog asking the user to sign in. Skip closes it, while the authorization button
 * closes it and starts UserAuthorizationActivity through the caller's result launcher, so the
 * result reaches the caller rather than this dialog.
 */
package ua.raldara.shopapp.presentation.ui.authorization

import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseBottomDialogFragment
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.AuthorizationRequestDialogLayoutBinding

/**
 * The launcher is a constructor argument, so a dialog the system recreates has none and closes.
 */
class AuthorizationRequestDialog(
    private val authorizationLauncher: ActivityResultLauncher<Intent>? = null,
) : BaseBottomDialogFragment<AuthorizationRequestDialogLayoutBinding>() {

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = AuthorizationRequestDialogLayoutBinding.inflate(inflater)
    }

    override fun AuthorizationRequestDialogLayoutBinding.setupLayout() {
        // Returning here leaves both buttons without click handlers.
        val authorizationLauncher = authorizationLauncher ?: return dismiss()
        setTopMargin(resources.getDimensionPixelOffset(R.dimen.normal_30dp))
        binding.apply {
            skipBtn.onSingleClick { dismiss() }
            authorizationBtn.onSingleClick {
                // Dismissal is requested first, then the activity is launched with the host
                // activity as context.
                dismiss()
                authorizationLauncher
                    .launch(Intent(requireActivity(), UserAuthorizationActivity::class.java))
            }
        }
    }

    companion object {
        /**
         * Unlike the constructor, this factory requires a non-null launcher.
         */
        fun getInstance(authorizationLauncher: ActivityResultLauncher<Intent>) =
            AuthorizationRequestDialog(authorizationLauncher)
    }

}
