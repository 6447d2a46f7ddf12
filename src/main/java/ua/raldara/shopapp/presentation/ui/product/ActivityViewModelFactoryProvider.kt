/*
 * Returns the host activity's default view model factory on each call, failing if the fragment has
 * no activity yet.
 */
package ua.raldara.shopapp.presentation.ui.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val viewModelOwner: Fragment): Function0<ViewModelProvider.Factory>
{
    override fun invoke() = viewModelOwner.requireActivity().defaultViewModelProviderFactory
}
