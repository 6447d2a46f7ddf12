/*
 * Turns any BaseShopAppFragment into a (Banner) -> Unit callback; each call runs the tools
 * handleBannerRedirect extension on that fragment with the banner.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.presentation.model.banners.Banner
import ua.raldara.shopapp.tools.handleBannerRedirect

private class HomeFragmentBannerRedirect1(private val fragment: BaseShopAppFragment<*>) :
    (Banner) -> Unit {
    override fun invoke(banner: Banner) {
        fragment.handleBannerRedirect(banner)
    }
}
