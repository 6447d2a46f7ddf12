package ua.raldara.shopapp.presentation.ui.landing

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ua.raldara.shopapp.NavGraphMainDirections
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.presentation.model.banners.Banner
import ua.raldara.shopapp.tools.handleBannerRedirect

fun BaseShopAppFragment<*>.navigateToLanding(pageId: Int, url: String) {
    findNavController().navigate(NavGraphMainDirections.showLanding(pageId, url))
    setBannerRedirectHandler { handleBannerRedirect(it) }

}

/**
 * Does nothing when there is no current destination or the child fragment found is not a
 * LandingFragment.
 */
private fun Fragment.setBannerRedirectHandler(handler: (Banner) -> Unit) {
    // Read right after navigate, so the current destination is normally the landing screen.
    val destination = findNavController().currentDestination
    if (destination != null) {
        (childFragmentManager.findFragmentById(destination.id) as? LandingFragment)
            ?.redirectHandler = handler
    }
}
