/*
 * Callback that passes a nullable ProfileModel unchanged, null included, to the fragment's
 * showBonuses.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.shopapp.presentation.model.ProfileModel

private class HomeFragmentShowBonuses(private val fragment: HomeFragment) :
    (ProfileModel?) -> Unit {
    override fun invoke(model: ProfileModel?) {
        fragment.showBonuses(model)
    }
}
