/*
 * Supplies the default ViewModel factory of the graph's back stack entry; reading it resolves the
 * lazy entry, so the graph must be on the back stack.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelFactory(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return backStackEntryDelegate.value.defaultViewModelProviderFactory
    }
}
