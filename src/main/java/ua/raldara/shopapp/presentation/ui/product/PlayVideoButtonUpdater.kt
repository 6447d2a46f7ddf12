/*
 * Shows, hides or relabels the video button for a given position in the images view, animating
 * each change.
 */
package ua.raldara.shopapp.presentation.ui.product

import android.transition.TransitionManager

import ua.raldara.shopapp.R
import ua.raldara.shopapp.databinding.ProductFragmentBinding

internal class PlayVideoButtonUpdater(val binding: ProductFragmentBinding, val fragment: ProductFragment, val firstVideoPosition: Int) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // Starts a delayed transition on the images view so the button changes made below animate.
        TransitionManager.beginDelayedTransition(binding.images)
        // Position 0 is checked first, so it always shows the labelled button; e.g. with
        // firstVideoPosition 3, position 2 shows an empty button and 3 hides it.
        if (position == 0) {
            with(fragment) { this@PlayVideoButtonUpdater.binding.videoButton.animateScale(1f) }
            binding.videoButton.text = fragment.getString(R.string.product_video_button)
        } else if (position >= firstVideoPosition) {
            with(fragment) { this@PlayVideoButtonUpdater.binding.videoButton.animateScale(0f) }
        } else {
            with(fragment) { this@PlayVideoButtonUpdater.binding.videoButton.animateScale(1f) }
            binding.videoButton.text = ""
        }
    }
}
