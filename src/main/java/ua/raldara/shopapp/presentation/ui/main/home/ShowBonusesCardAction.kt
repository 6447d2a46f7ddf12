/*
 * Handles a tap on the bonuses card: a blocked card shows the fragment's blocked-card dialog,
 * otherwise the barcode activity opens for the given profile.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.shopapp.presentation.model.ProfileModel
import ua.raldara.shopapp.presentation.ui.barcode.BarcodeActivity

internal class ShowBonusesCardAction(
    private val isBlocked: Boolean,
    private val homeFragment: HomeFragment,
    private val profile: ProfileModel
) : () -> Unit {
    override fun invoke() {
        // isBlocked is fixed at construction, so a changed block status needs a new action.
        if (isBlocked) {
            homeFragment.showBlockedCardDialog()
        } else {
            homeFragment.startActivity(
                BarcodeActivity.getIntent(
                    homeFragment.requireContext(),
                    profile
                )
            )
        }
    }
}
