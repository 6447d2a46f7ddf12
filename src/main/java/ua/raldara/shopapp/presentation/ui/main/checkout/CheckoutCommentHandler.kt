/*
 * Callback that passes a comment string unchanged to the fragment's handleComment.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout

class CheckoutCommentHandler(private val fragment: CheckoutFragment) : (String) -> Unit {

    override fun invoke(comment: String) {
        fragment.handleComment(comment)
    }
}
