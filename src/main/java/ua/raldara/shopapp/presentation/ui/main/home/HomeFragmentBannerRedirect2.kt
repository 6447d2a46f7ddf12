/*
 * Callback over any BaseShopAppFragment, not only HomeFragment, whose invocation passes the banner
 * to the handleBannerRedirect extension on that fragment.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.presentation.model.banners.Banner
import ua.raldara.shopapp.tools.handleBannerRedirect

private class HomeFragmentBannerRedirect2(private val fragment: BaseShopAppFragment<*>) :
    (Banner) -> Unit {
    override fun invoke(banner: Banner) {
        fragment.handleBannerRedirect(banner)
    }
}
