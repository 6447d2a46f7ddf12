package ua.raldara.shopapp.presentation.ui.main.checkout

import android.view.LayoutInflater
import ua.raldara.shopapp.core.base.ui.BaseBottomDialogFragment
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.CommentToOrderDialogLayoutBinding

/**
 * Edits the comment to the order; save hands the text to the callback and closes. Recreated by the
 * system, the dialog has lost its callback and hands the text to the checkout that holds it.
 */
class CommentToOrderDialog : BaseBottomDialogFragment<CommentToOrderDialogLayoutBinding>() {

    private var comment: String = ""
    private var onSave: (String) -> Unit = { (parentFragment as? CheckoutFragment)?.checkoutViewModel?.updateComment(it) }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = CommentToOrderDialogLayoutBinding.inflate(inflater)
    }

    override fun CommentToOrderDialogLayoutBinding.setupLayout() {
        commentEt.setText(comment)
        saveBtn.onSingleClick {
            onSave(commentEt.text.toString().trim())
            dismiss()
        }
    }

    companion object {
        fun getInstance(comment: String, onSave: (String) -> Unit) = CommentToOrderDialog().apply {
            this.comment = comment
            this.onSave = onSave
        }
    }
}
