/*
 * Shows a bottom dialog with a title and subtitle read from its arguments, plus an ok button.
 * newInstance puts both texts in the argument bundle and keeps the ok callback in a field.
 * setupLayout reads them back, and a tap on ok passes the dialog to the callback, or dismisses it
 * when no callback is set.
 */
package ua.raldara.shopapp.presentation.ui.landing.promo

import android.os.Bundle
import android.view.LayoutInflater
import ua.raldara.shopapp.core.base.ui.BaseBottomDialogFragment
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.PromoSuccessDialogBinding

class PromoSuccessDialog : BaseBottomDialogFragment<PromoSuccessDialogBinding>() {

    /**
     * Set only through newInstance; a dialog recreated by the system lacks it, and tapping ok then
     * just dismisses the dialog.
     */
    private var onOkListener: ((PromoSuccessDialog) -> Unit)? = null

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = PromoSuccessDialogBinding.inflate(inflater)
    }

    override fun PromoSuccessDialogBinding.setupLayout() {

        // invoke returns Unit, never null, so the dismiss fallback runs only when onOkListener is
        // null, and a set listener must dismiss the dialog itself.
        ok.onSingleClick { onOkListener?.invoke(this@PromoSuccessDialog) ?: this@PromoSuccessDialog.dismiss() }
        title.text = arguments?.getString(TITLE)
        subtitle.text = arguments?.getString(SUBTITLE)
    }

    companion object {

        private const val TITLE = "title"
        private const val SUBTITLE = "subtitle"

        fun newInstance(title: String, subtitle: String, onOk: (PromoSuccessDialog) -> Unit): PromoSuccessDialog {
            return PromoSuccessDialog().apply {
                onOkListener = onOk
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putString(SUBTITLE, subtitle)
                }
            }
        }
    }
}
