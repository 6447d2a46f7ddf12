/*
 * Passes a shop count straight to handleShopsCount on the view model.
 */
package ua.raldara.shopapp.presentation.ui.main.home

class ShopsCountHandler(
    private val receiver: HomeViewModel
) : (Int) -> Unit {
    override fun invoke(p0: Int) {
        receiver.handleShopsCount(p0)
    }
}
