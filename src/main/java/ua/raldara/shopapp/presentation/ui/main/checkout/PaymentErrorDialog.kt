/*
 * Bottom dialog reporting a failed payment, whose only button dismisses it; dismissCallback is
 * tied to onDismiss rather than to the button, so it fires for any dismissal of the dialog.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout

import android.content.DialogInterface
import android.view.LayoutInflater

import ua.raldara.shopapp.core.base.ui.BaseBottomDialogFragment
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.PaymentErrorDialogLayoutBinding

class PaymentErrorDialog(
    private val dismissCallback: () -> Unit = {}
) : BaseBottomDialogFragment<PaymentErrorDialogLayoutBinding>() {

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = PaymentErrorDialogLayoutBinding.inflate(inflater)
    }

    override fun PaymentErrorDialogLayoutBinding.setupLayout() {
        binding?.run {
            continueBtn.onSingleClick {
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The base dismissal runs first, then the callback; the empty default makes it a no-op
        // when none was passed.
        super.onDismiss(dialog)
        dismissCallback.invoke()
    }

    companion object {
        fun getInstance(
            dismissCallback: () -> Unit
        ) = PaymentErrorDialog(dismissCallback)
    }

}
