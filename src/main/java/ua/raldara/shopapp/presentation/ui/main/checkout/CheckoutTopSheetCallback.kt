/*
 * Ties the fadeScreen overlay to a top sheet. The overlay's opacity follows the slide offset, the
 * overlay is hidden once the sheet collapses, and it is shown in every other state.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout

import android.view.View

import com.github.techisfun.android.topsheet.TopSheetBehavior

import ua.raldara.shopapp.core.extensions.gone
import ua.raldara.shopapp.core.extensions.visible
import ua.raldara.shopapp.databinding.CheckoutScreenLayoutBinding

class CheckoutTopSheetCallback(private val binding: CheckoutScreenLayoutBinding) : TopSheetBehavior.TopSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == TopSheetBehavior.STATE_COLLAPSED) {
            binding.fadeScreen.alpha = 0f
            binding.fadeScreen.gone()
        } else {
            binding.fadeScreen.visible()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // The offset is applied directly as alpha, so an offset of 0.5 gives a half-opaque
        // overlay.
        binding.fadeScreen.alpha = slideOffset
    }
}
