/*
 * Always returns the fragment it was built with, for use as an owner producer.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import androidx.fragment.app.Fragment

class ViewModelsFragmentOwner(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke() = fragment
}
