/*
 * Expands the bonuses top block when invoked, unless the card is blocked, in which case only the
 * blocked-card dialog is shown. Expanding sets the window brightness to full, shows the card
 * details and close button, and gives the barcode a fixed height.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import android.view.View

import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.extensions.logUnlimited
import ua.raldara.shopapp.core.extensions.visible
import ua.raldara.shopapp.databinding.BonusesTopBlockBinding

private class ShowBonusesTopBlock(
    private val isBlocked: Boolean,
    private val homeFragment: HomeFragment,
    private val binding: BonusesTopBlockBinding
) : () -> Unit {
    override fun invoke() {
        if (isBlocked) {
            homeFragment.showBlockedCardDialog()
        } else {
            // A visible close button means the block is already expanded, so brightness is raised
            // only when it was not.
            if (binding.bonusesTopCloseBtn.visibility != View.VISIBLE) {
                // The attributes are copied out, changed and assigned back, because the window
                // applies them only on reassignment.
                val attrs = homeFragment.requireActivity().window.attributes
                attrs.screenBrightness = 1f
                logUnlimited("===HomeFragment->showBonuses->setTo 1")
                homeFragment.requireActivity().window.attributes = attrs
            }
            binding.apply {
                bonusTopCardNumber.visible()
                bonusesTopCardTitle.visible()
                bonusTopUserName.visible()
                bonusTopPhone.visible()
                bonusesTopCloseBtn.visible()
                bonusTopBarcode.apply {
                    // The params are assigned back so the view requests a new layout with the new
                    // height.
                    val lp = this.layoutParams
                    lp.height = homeFragment.resources.getDimensionPixelSize(R.dimen.strong_84)
                    this.layoutParams = lp
                }
            }
        }
    }
}
