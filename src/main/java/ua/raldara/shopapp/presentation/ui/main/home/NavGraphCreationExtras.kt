/*
 * Picks the ViewModel creation extras: the caller's producer wins when given. Only when it is null
 * does it read the graph entry's default extras, which forces the lazy entry.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NavGraphCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: backStackEntryDelegate.value.defaultViewModelCreationExtras
    }
}
