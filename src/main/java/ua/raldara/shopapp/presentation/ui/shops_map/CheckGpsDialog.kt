/*
 * Shows a bottom dialog that offers to open location settings. The two callbacks come in through
 * the constructor. "Not now" only dismisses, and onDismiss then runs onDismissWithoutGeoClick. The
 * settings button clears that callback before dismissing, so only onGeoClick runs.
 */
package ua.raldara.shopapp.presentation.ui.shops_map

import android.content.DialogInterface
import android.view.LayoutInflater
import ua.raldara.shopapp.core.base.ui.BaseBottomDialogFragment
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.CheckGpsDialogLayoutBinding

/**
 * After system recreation the defaults apply, so onGeoClick does nothing and no dismiss callback
 * is set.
 */
class CheckGpsDialog(
    val onGeoClick: ()-> Unit = {},
    var onDismissWithoutGeoClick: (()-> Unit)? = null
) :
    BaseBottomDialogFragment<CheckGpsDialogLayoutBinding>() {

    companion object{
        fun getInstance(onGeoClick: ()-> Unit, onDismissWithoutGeoClick: ()-> Unit) =
            CheckGpsDialog(onGeoClick, onDismissWithoutGeoClick)
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = CheckGpsDialogLayoutBinding.inflate(inflater)
    }

    // This runs on every dismissal, including back press or an outside tap, unless the settings
    // button has cleared the callback.
    override fun onDismiss(dialog: DialogInterface) {
        onDismissWithoutGeoClick?.invoke()
        super.onDismiss(dialog)
    }

    override fun CheckGpsDialogLayoutBinding.setupLayout() {
        binding?.apply {
            notNowBtn.onSingleClick { dismiss() }
            openSettingsBtn.onSingleClick {
                // the geo action was chosen, so the dismiss callback must not fire
                onDismissWithoutGeoClick = null
                dismiss()
                onGeoClick()
            }
        }
    }

}
