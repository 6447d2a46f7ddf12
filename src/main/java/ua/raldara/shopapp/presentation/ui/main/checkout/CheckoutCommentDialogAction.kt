/*
 * Opens the order comment dialog filled with the text now shown in commentTv. It sends the edited
 * comment from the dialog to the view model's updateComment.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout

import ua.raldara.shopapp.databinding.CheckoutScreenLayoutBinding

class CheckoutCommentDialogAction(private val binding: CheckoutScreenLayoutBinding, private val fragment: CheckoutFragment) : () -> Unit {

    override fun invoke() {
        CommentToOrderDialog.getInstance(binding.commentTv.text.toString()) {
            fragment.checkoutViewModel.updateComment(it)
        }.show(fragment.childFragmentManager)
    }
}
