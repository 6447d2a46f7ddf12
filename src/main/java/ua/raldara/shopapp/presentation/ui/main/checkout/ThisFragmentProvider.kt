/*
 * Returns the fragment it was constructed with on every call.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout

import androidx.fragment.app.Fragment

class ThisFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
