/*
 * Callback that passes a nullable Int, null included and unchanged, to showShopsCount.
 */
package ua.raldara.shopapp.presentation.ui.main.home

private class HomeFragmentShowShopsCount(private val fragment: HomeFragment) :
    (Int?) -> Unit {
    override fun invoke(integer: Int?) {
        fragment.showShopsCount(integer)
    }
}
