package ua.raldara.shopapp.presentation.ui.landing

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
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
 * Does nothing when there is no current destination or the screen the graph's host shows is not
 * a LandingFragment.
 */
private fun Fragment.setBannerRedirectHandler(handler: (Banner) -> Unit) {
    // Read right after navigate, so the current destination is normally the landing screen.
    val destination = findNavController().currentDestination
    if (destination != null) {
        // The landing is added by the graph's host, in a transaction that navigate only queued.
        val host = generateSequence(this) { it.parentFragment }.first { it is NavHostFragment }
        host.childFragmentManager.executePendingTransactions()
        (host.childFragmentManager.primaryNavigationFragment as? LandingFragment)
            ?.redirectHandler = handler
    }
}
