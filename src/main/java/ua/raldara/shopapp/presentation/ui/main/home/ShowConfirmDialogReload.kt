/*
 * Retry callback that reloads the fragment's data through HomeFragment.loadData.
 */
package ua.raldara.shopapp.presentation.ui.main.home

private class ShowConfirmDialogReload(
    private val homeFragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        homeFragment.loadData()
    }
}
