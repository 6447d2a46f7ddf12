/*
 * No-argument callback whose every call runs launchShopSelector on the held HomeFragment.
 */
package ua.raldara.shopapp.presentation.ui.main.home

private class HomeFragmentLaunchShopSelector(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.launchShopSelector()
    }
}
