/*
 * Callback that opens the shop selector through HomeFragment.launchShopSelector.
 */
package ua.raldara.shopapp.presentation.ui.main.home

private class SetupLayoutLaunchShopSelector(
    private val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        fragment.launchShopSelector()
    }
}
