/*
 * Callback that passes a nullable Int, null included and unchanged, to showToast.
 */
package ua.raldara.shopapp.presentation.ui.main.home

private class HomeFragmentShowToast(private val fragment: HomeFragment) :
    (Int?) -> Unit {
    override fun invoke(integer: Int?) {
        fragment.showToast(integer)
    }
}
