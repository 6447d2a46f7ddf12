/*
 * Callback that passes a nullable HomeScreenOfflineModel, null included and unchanged, to the
 * fragment's showOfflineShop.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.shopapp.presentation.model.screens.HomeScreenOfflineModel

private class HomeFragmentShowOfflineShop(private val fragment: HomeFragment) :
    (HomeScreenOfflineModel?) -> Unit {
    override fun invoke(model: HomeScreenOfflineModel?) {
        fragment.showOfflineShop(model)
    }
}
