/*
 * Collects a product review, a like or dislike choice plus text, and submits it through the
 * activity-scoped ProductViewModel. Tapping like or dislike sets reviewType, recolours both
 * buttons and rechecks whether submit is enabled. Text edits run the same check after a delay.
 * Submitting shows a fullscreen progress dialog, validates the fields and calls createReview. Each
 * reviewCreated emission dismisses the dialog, and a true value pops back to the previous screen,
 * while view model failures go through processError, which hides the keyboard first.
 */
package ua.raldara.shopapp.presentation.ui.product

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import ua.raldara.core.exception.Failure
import ua.raldara.core.extention.failure
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.core.extensions.afterTextChangedDelayed
import ua.raldara.shopapp.core.extensions.hideKeyboard
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.CreateReviewFragmentBinding
import ua.raldara.shopapp.tools.FullscreenProgressDialogDelegate
import ua.raldara.shopapp.tools.FullscreenProgressDialogDelegateImpl

class CreateReviewFragment : BaseShopAppFragment<CreateReviewFragmentBinding>(),
    FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl() {

    /**
     * Scoped to the activity, so this fragment shares reviewCreated, failure and the product with
     * any other fragment of that activity using ProductViewModel.
     */
    private val viewModel: ProductViewModel by activityViewModels()

    // -1 while neither like nor dislike is chosen
    private var reviewType = -1

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = CreateReviewFragmentBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reset before observing, so a true left over from an earlier submission does not pop this
        // screen as soon as the observer attaches.
        viewModel.reviewCreated.value = false

        failure(viewModel.failure, ::processError)

        observe(viewModel.reviewCreated, ::handleReviewCreated)
    }

    override fun onDestroy() {
        super.onDestroy()
        hideKeyboard()
    }

    override fun CreateReviewFragmentBinding.setupLayout() {
        toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        // Paints the starting state; with reviewType at -1 both buttons get the neutral
        // background.
        updateLikeDislikeState()
        like.onSingleClick {
            reviewType = LIKE
            updateLikeDislikeState()
            updateSubmitState()
        }
        dislike.onSingleClick {
            reviewType = DISLIKE
            updateLikeDislikeState()
            updateSubmitState()
        }
        reviewText.afterTextChangedDelayed {
            updateSubmitState()
        }
        createReviewButton.onSingleClick {
            showProgress()
            // Progress is shown before validation; on failure it is dismissed and the button is
            // disabled until text or type changes re-enable it.
            if (!validateFields()) {
                dismissProgress()
                createReviewButton.isEnabled = false
                return@onSingleClick
            }
            viewModel.createReview(reviewText.text.toString(), reviewType)
        }
    }

    override fun showProgress() {
        showProgress(childFragmentManager)
    }

    override fun hideProgress() {
        dismissProgress()
    }

    /**
     * A selected button gets its own accent as background and the pressed-plate colour as icon
     * tint, and an unselected one gets the neutral background with its accent as icon tint. For
     * example, with LIKE chosen, like has a success-coloured background, while dislike is neutral
     * with an error-coloured icon.
     */
    private fun updateLikeDislikeState() = binding?.apply {
        when (reviewType) {
            LIKE -> {
                highlight(like, R.color.alert_success, R.color.buttons_plates_pressed)
                resetHighlight(dislike, R.color.alert_errors)
            }
            DISLIKE -> {
                resetHighlight(like, R.color.alert_success)
                highlight(dislike, R.color.alert_errors, R.color.buttons_plates_pressed)
            }
            else -> {
                resetHighlight(like, R.color.alert_success)
                resetHighlight(dislike, R.color.alert_errors)
            }
        }
    }

    private fun updateSubmitState() = binding?.apply {
        // Whitespace-only text enables the button here, but validateFields then rejects it as
        // blank.
        createReviewButton.isEnabled = reviewText.text.isNotEmpty() && reviewType != -1
    }

    private fun highlight(button: ImageButton, @ColorRes bgColor: Int, @ColorRes fgColor: Int) {
        button.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), bgColor))
        button.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), fgColor))
    }

    private fun resetHighlight(button: ImageButton, @ColorRes fgColor: Int) {
        highlight(button, R.color.accent_1_light, fgColor)
    }

    override fun processError(failure: Failure?) {
        binding?.reviewText?.hideKeyboard()
        super.processError(failure)
    }

    /**
     * Returns false when no type is chosen or the text is blank, and only the blank-text case puts
     * an error message on the field. With a null binding neither check runs and it returns true.
     */
    private fun validateFields(): Boolean {
        var isValid = true
        binding?.also {
            if (reviewType == -1) isValid = false
            if (it.reviewText.text.isBlank()) {
                it.reviewText.error = getString(R.string.product_review_text_error)
                isValid = false
            }
        }
        return isValid
    }

    /**
     * Dismisses progress on every emission, including the false set in onViewCreated. Navigation
     * happens only on true, while false or null leaves the screen open.
     */
    private fun handleReviewCreated(isCreated: Boolean?) {
        dismissProgress()
        if (isCreated == true) {
            hideKeyboard()
            findNavController().popBackStack()
        }
    }

    companion object {
        /**
         * Sent to createReview as the review type; reviewType uses -1 for no choice.
         */
        private const val DISLIKE = 0
        private const val LIKE = 1
    }
}
