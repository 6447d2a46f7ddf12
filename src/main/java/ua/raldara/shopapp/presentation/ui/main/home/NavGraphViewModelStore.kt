/*
 * Supplies the ViewModelStore of the graph's back stack entry, so ViewModels stored there live as
 * long as that entry, not a single fragment.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelStore(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return backStackEntryDelegate.value.viewModelStore
    }
}
