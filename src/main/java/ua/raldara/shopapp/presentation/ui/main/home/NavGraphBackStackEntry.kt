/*
 * Returns the fragment's back stack entry for navGraphId, looked up again on each call;
 * NavController throws if that graph is not on the back stack.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavGraphBackStackEntry(
    private val fragment: Fragment,
    private val navGraphId: Int
) : () -> NavBackStackEntry {
    override fun invoke() = fragment.findNavController().getBackStackEntry(navGraphId)
}
