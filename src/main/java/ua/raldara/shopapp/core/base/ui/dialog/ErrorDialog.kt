/*
 * Shows an error or notice in a bottom dialog with an optional image, title and message. Its OK
 * button runs a callback and then closes the dialog. getInstance fills the fields that setupLayout
 * later copies into the views. message is public, so it can also be changed after creation.
 */
package ua.raldara.shopapp.core.base.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import ua.raldara.shopapp.core.base.ui.BaseBottomDialogFragment
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.DialogFailureBinding

class ErrorDialog : BaseBottomDialogFragment<DialogFailureBinding>() {

    private var title: String? = null
    var message: String? = null
    private var image: Int? = null

    private var onOkClick: (() -> Unit)? = null

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = DialogFailureBinding.inflate(inflater)
    }


    override fun DialogFailureBinding.setupLayout() {
        // image is used as a drawable resource id for the background. Without one, the layout's
        // own background stays.
        image?.let { vImage.setBackgroundResource(it) }
        // A null message shows an empty subtitle.
        tvSubTitle.text = message ?: ""
        // A null or empty title leaves the layout's own title text in place.
        if (!title.isNullOrEmpty()) {
            tvTitle.text = title
        }
        doneBtn.onSingleClick {
            onOkClick?.invoke()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isCancelable) {
            dialog?.apply {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
            }
        }
    }

    companion object {
        fun getInstance(
            title: String? = null,
            message: String? = null,
            image: Int? = null,
            onOkClick: () -> Unit = {},
        ) = ErrorDialog().apply {
            this.message = message
            this.title = title
            this.image = image
            this.onOkClick = onOkClick
        }
    }
}
