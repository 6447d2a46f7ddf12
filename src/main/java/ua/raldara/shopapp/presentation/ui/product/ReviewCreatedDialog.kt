/*
 * A bottom dialog confirming a sent review: initViewBinding stores the inflated layout in binding,
 * and setupLayout, an extension on that binding, makes the done button close the dialog.
 */
package ua.raldara.shopapp.presentation.ui.product

import android.view.LayoutInflater
import ua.raldara.shopapp.core.base.ui.BaseBottomDialogFragment
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.ReviewCreatedDialogBinding

/**
 * Confirms that the review was sent.
 */
class ReviewCreatedDialog : BaseBottomDialogFragment<ReviewCreatedDialogBinding>() {

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ReviewCreatedDialogBinding.inflate(inflater)
    }

    override fun ReviewCreatedDialogBinding.setupLayout() {
        doneBtn.onSingleClick { dismiss() }
    }
}
