/*
 * Bottom-sheet dialog for a guest: cancel only closes it, while authorize runs the callback given
 * to getInstance and then closes it.
 */
package ua.raldara.shopapp.presentation.ui.authorization

import android.view.LayoutInflater
import ua.raldara.shopapp.core.base.ui.BaseBottomDialogFragment
import ua.raldara.shopapp.databinding.DialogScreenAuthorizationRequestBinding

class GuestAuthorizationDialog : BaseBottomDialogFragment<DialogScreenAuthorizationRequestBinding>() {
    /**
     * Set only through getInstance; after recreation by the system it is uninitialized, and
     * tapping authorize only dismisses the dialog.
     */
    private lateinit var authClickListener: () -> Unit

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = DialogScreenAuthorizationRequestBinding.inflate(inflater)
    }

    override fun DialogScreenAuthorizationRequestBinding.setupLayout() {
        cancel.setOnClickListener {
            dismiss()
        }
        authorize.setOnClickListener {
            // The isInitialized check avoids an UninitializedPropertyAccessException when the
            // callback was never set; the callback runs before dismissal is requested.
            if (::authClickListener.isInitialized) authClickListener.invoke()
            dismiss()
        }
    }

    companion object {
        fun getInstance(authClickListener: () -> Unit): GuestAuthorizationDialog {
            // The callback is assigned straight to the field, not to the fragment arguments.
            val dialog = GuestAuthorizationDialog()
            dialog.authClickListener = authClickListener
            return dialog
        }
    }
}
