/*
 * A bottom-sheet dialog where the user enters a promo code and gets the updated cart back through
 * a callback. The accept button is enabled only while the field holds non-blank text. A click
 * passes the field text to the view model's applyPromocode. Any emission on fullCartLiveData
 * counts as acceptance: the cart goes to the listener and the dialog closes. Server errors that
 * carry a description appear inline on the input, while other failures hide the keyboard and go to
 * the base handler.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import ua.raldara.core.exception.Failure
import ua.raldara.core.extention.failure
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.core.base.ui.BaseBottomDialogFragment
import ua.raldara.shopapp.core.extensions.hideKeyboard
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.UsePromocodeDialogLayoutBinding
import ua.raldara.shopapp.presentation.model.cart.FullCartModel

class UsePromocodeDialog(
    val promocodeDialogInterface: PromocodeDialogInterface? = null
) :
    BaseBottomDialogFragment<UsePromocodeDialogLayoutBinding>() {

    private val checkoutViewModel: CheckoutViewModel by viewModels()

    companion object {
        fun getInstance(promocodeDialogInterface: PromocodeDialogInterface) =
            UsePromocodeDialog(promocodeDialogInterface)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observe(checkoutViewModel.fullCartLiveData, ::handlePromocode)
        failure(checkoutViewModel.failure, ::handleFailure)

    }

    override fun handleFailure(failure: Failure?) {
        // A null failure is ignored, so no error is shown and the dialog stays open.
        failure ?: return
        if (failure is Failure.ServerErrorWithDescription) {
            // The message stays on the field and the dialog remains open, so the user can correct
            // the code and try again.
            binding?.promocodeEt?.error = failure.message
        } else {
            binding?.promocodeEt?.hideKeyboard()
            super.handleFailure(failure)
        }
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = UsePromocodeDialogLayoutBinding.inflate(inflater)
    }

    override fun UsePromocodeDialogLayoutBinding.setupLayout() {
        apply {
            acceptBtn.onSingleClick {
                checkoutViewModel.applyPromocode(promocodeEt.text)
            }
            promocodeEt.editText.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Whitespace-only input such as "  " counts as blank, so it disables the
                    // button just like an empty field.
                    acceptBtn.isEnabled = s.isNullOrBlank().not()
                }
            })
        }
    }

    private fun handlePromocode(fullCartResponseModel: FullCartModel?) {
        // The listener is optional and may receive a null cart, because a null value emitted by
        // the live data is passed on unchanged.
        promocodeDialogInterface?.onPromocodeAccepted(fullCartResponseModel)
        dismiss()
    }

    interface PromocodeDialogInterface {
        fun onPromocodeAccepted(fullCartResponseModel: FullCartModel?)
    }

}
