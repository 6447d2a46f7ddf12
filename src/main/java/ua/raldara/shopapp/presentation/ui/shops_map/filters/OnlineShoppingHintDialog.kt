/*
 * Shows a bottom-sheet hint with a title and HTML content taken from an optional
 * MessageBlockModel, closed by an OK button. newInstance stores the model in a plain field, and
 * setupLayout reads that field when the view is built, so the dialog must be created through
 * newInstance to show any text.
 */
package ua.raldara.shopapp.presentation.ui.shops_map.filters

import android.view.LayoutInflater

import ua.raldara.shopapp.core.base.ui.BaseBottomDialogFragment
import ua.raldara.shopapp.core.extensions.setTextViewHTML
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.OnlineShoppingHintDialogBinding
import ua.raldara.shopapp.presentation.model.screens.MessageBlockModel

class OnlineShoppingHintDialog : BaseBottomDialogFragment<OnlineShoppingHintDialogBinding>() {

    private var hintData: MessageBlockModel? = null

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = OnlineShoppingHintDialogBinding.inflate(inflater)
    }

    override fun OnlineShoppingHintDialogBinding.setupLayout() {
        okButton.onSingleClick {
            dismiss()
        }
        // When hintData is null, the title and content views keep whatever their layout defines.
        hintData?.let {
            title.setText(it.title)
            content.setTextViewHTML(it.content) {}
        }
    }

    companion object {

        fun newInstance(hintData: MessageBlockModel?) = OnlineShoppingHintDialog().apply {
            this.hintData = hintData
        }
    }
}
