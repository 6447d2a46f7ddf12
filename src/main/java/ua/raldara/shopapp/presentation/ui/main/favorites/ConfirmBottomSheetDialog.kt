/*
 * Shows a bottom-sheet confirmation with a title, an optional subtitle and custom button labels.
 * OK runs the listener and then closes the sheet. Cancel only closes it.
 */
package ua.raldara.shopapp.presentation.ui.main.favorites

import android.view.LayoutInflater
import ua.raldara.shopapp.core.base.ui.BaseBottomDialogFragment
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.ConfirmationDialogBinding

/**
 * The listener is passed in the constructor, so a dialog the system recreates from its saved state
 * has none and closes.
 */
class ConfirmBottomSheetDialog(
    private val titleValue: String = "",
    private val okTitle: String = "",
    private val subtitleValue: String? = null,
    private val cancelTitle: String? = null,
    private val onOkListener: (() -> Unit)? = null
) : BaseBottomDialogFragment<ConfirmationDialogBinding>(){

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ConfirmationDialogBinding.inflate(inflater)
    }

    override fun ConfirmationDialogBinding.setupLayout() {
        // With no listener, the sheet closes before any text is set or any click is wired.
        val onOkListener = onOkListener ?: return dismiss()

        title.setText(titleValue)
        subtitleValue?.let { subtitle.setText(it) }
        ok.setText(okTitle)

        // The listener runs before the dismiss, so its work starts while the sheet is still
        // attached.
        ok.onSingleClick {
            onOkListener()
            dismiss()
        }

        // A null label keeps the cancel button's text from the layout.
        cancelTitle?.let { cancel.setText(it) }

        cancel.onSingleClick {
            dismiss()
        }

    }

}
