/*
 * Bottom dialog confirming whether to leave payment: the exit button runs backPressedCallback and
 * then dismisses, while the continue button only dismisses and leaves the caller untouched.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout

import android.view.LayoutInflater

import ua.raldara.shopapp.core.base.ui.BaseBottomDialogFragment
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.PaymentBackDialogLayoutBinding

class PaymentBackDialog(
    val backPressedCallback: ()-> Unit = {}
) : BaseBottomDialogFragment<PaymentBackDialogLayoutBinding>() {

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = PaymentBackDialogLayoutBinding.inflate(inflater)
    }

    override fun PaymentBackDialogLayoutBinding.setupLayout() {
        binding?.run {
            exitBtn.onSingleClick {
                // The callback runs before dismiss; an instance built without one uses the empty
                // default, so exit then only closes the dialog.
                backPressedCallback.invoke()
                dismiss()
            }
            continueBtn.onSingleClick {
                dismiss()
            }
        }
    }

    companion object {
        fun getInstance(
            backPressedCallback: ()-> Unit
        ) = PaymentBackDialog(backPressedCallback)
    }

}
