/*
 * Forwards a loaded home screen model, unchanged, to handleData on the view model as a plain
 * function.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.shopapp.presentation.model.screens.HomeScreenModel

class HomeScreenHandler(
    private val receiver: HomeViewModel
) : (HomeScreenModel) -> Unit {
    override fun invoke(p0: HomeScreenModel) {
        receiver.handleData(p0)
    }
}
