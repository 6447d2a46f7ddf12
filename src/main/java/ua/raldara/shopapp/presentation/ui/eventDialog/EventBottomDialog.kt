package ua.raldara.shopapp.presentation.ui.eventDialog

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import ua.raldara.shopapp.core.base.ui.BaseBottomDialogFragment
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.EventMessageDialogBinding

class EventBottomDialog : BaseBottomDialogFragment<EventMessageDialogBinding>() {
    override fun initViewBinding(inflater: LayoutInflater) {
        binding = EventMessageDialogBinding.inflate(inflater)
    }

    private var okClickListener: ((EventBottomDialog) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun EventMessageDialogBinding.setupLayout() {
        title.text = arguments?.getTitle()
        // Line separator characters are replaced with spaces before HTML parsing so the text wraps
        // as ordinary prose.
        content.text = HtmlCompat.fromHtml(
            (arguments?.getMessage() ?: "").replace('\u2028', ' '),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        // Recreated by the system, the dialog has no listener, and continue only closes it.
        continueBtn.onSingleClick { okClickListener?.invoke(this@EventBottomDialog) ?: dismiss() }
    }

    companion object {
        private const val TITLE = "title"
        private const val MESSAGE = "message"

        /**
         * The listener is held only in a field, not in the arguments bundle, so after recreation
         * the continue button only closes the dialog.
         */
        fun getInstance(
            title: String,
            message: String,
            onOkClick: (EventBottomDialog) -> Unit
        ) = EventBottomDialog()
            .apply {
                // With cancel disabled and outside touches ignored, the continue button is the
                // only way the dialog is dismissed.
                isCancelable = false
                arguments = bundleOf(TITLE to title, MESSAGE to message)
                okClickListener = onOkClick
            }
    }

    fun Bundle.getTitle(): String = getString(TITLE, "")
    fun Bundle.getMessage(): String = getString(MESSAGE, "")
}
