/*
 * Returns the Fragment it was built with each time it is invoked.
 */
package ua.raldara.shopapp.presentation.ui.main.cart

import androidx.fragment.app.Fragment

class CartViewModelOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
