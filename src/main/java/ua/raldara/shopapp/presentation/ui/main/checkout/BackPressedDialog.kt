/*
 * Bottom-sheet dialog with two buttons: exit runs the caller's callback and then closes the
 * dialog, while continue only closes it, so the caller decides what leaving means.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout

import android.view.LayoutInflater
import ua.raldara.shopapp.core.base.ui.BaseBottomDialogFragment
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.BackPressedDialogLayoutBinding

class BackPressedDialog(val backPressedCallback: () -> Unit = {}): BaseBottomDialogFragment<BackPressedDialogLayoutBinding>() {

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = BackPressedDialogLayoutBinding.inflate(inflater)
    }

    override fun BackPressedDialogLayoutBinding.setupLayout() {
        // Listeners hang off the nullable binding field, so if it is null neither button reacts.
        binding?.apply {
            exitBtn.onSingleClick {
                // The callback runs before the dialog is dismissed.
                backPressedCallback.invoke()
                dismiss()
            }
            continueBtn.onSingleClick {
                dismiss()
            }
        }
    }

    companion object {
        fun getInstance(backPressedCallback: () -> Unit): BackPressedDialog {
            return BackPressedDialog(backPressedCallback)
        }
    }

}
