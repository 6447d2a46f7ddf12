/*
 * Shows a bottom dialog menu with three actions: edit profile, log out and delete account. Each
 * tap runs the matching callback passed to getInstance and then closes the dialog. The dialog does
 * no work of its own beyond wiring the taps.
 */
package ua.raldara.shopapp.presentation.ui.other

import android.view.LayoutInflater
import ua.raldara.shopapp.core.base.ui.BaseBottomDialogFragment
import ua.raldara.shopapp.databinding.OtherMenuDialogBinding

class OtherMenuDialog : BaseBottomDialogFragment<OtherMenuDialogBinding>() {

    /**
     * All three listeners are assigned only by getInstance; setupLayout binds all three, and a
     * dialog re-created by the system without them only closes when an item is tapped.
     */
    private lateinit var editProfileClickListener: () -> Unit
    private lateinit var logoutClickListener: () -> Unit
    private lateinit var deleteAccountClickListener: () -> Unit

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = OtherMenuDialogBinding.inflate(inflater)
    }

    override fun OtherMenuDialogBinding.setupLayout() {
        editProfile.setOnClickListener {
            if (::editProfileClickListener.isInitialized) editProfileClickListener()
            // The label is needed because the binding is the receiver here. The callback runs
            // first, so it runs while the dialog is still attached.
            this@OtherMenuDialog.dismiss()
        }
        logout.setOnClickListener {
            if (::logoutClickListener.isInitialized) logoutClickListener()
            this@OtherMenuDialog.dismiss()
        }
        deleteAccount.setOnClickListener {
            if (::deleteAccountClickListener.isInitialized) deleteAccountClickListener()
            this@OtherMenuDialog.dismiss()
        }
    }

    companion object {

        /**
         * Every dialog built here has all three listeners, so each tap both runs its action and
         * closes the menu.
         */
        fun getInstance(
            editProfileClickListener: () -> Unit,
            logoutClickListener: () -> Unit,
            deleteAccountClickListener: () -> Unit
        ): OtherMenuDialog {
            val dialog = OtherMenuDialog()
            dialog.editProfileClickListener = editProfileClickListener
            dialog.logoutClickListener = logoutClickListener
            dialog.deleteAccountClickListener = deleteAccountClickListener
            return dialog
        }
    }
}
