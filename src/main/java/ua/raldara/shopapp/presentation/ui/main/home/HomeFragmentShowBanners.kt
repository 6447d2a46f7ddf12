/*
 * Callback that passes a nullable BannersModel, null included and unchanged, to the fragment's
 * showBanners.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.shopapp.presentation.model.banners.BannersModel

private class HomeFragmentShowBanners(private val fragment: HomeFragment) :
    (BannersModel?) -> Unit {
    override fun invoke(model: BannersModel?) {
        fragment.showBanners(model)
    }
}
