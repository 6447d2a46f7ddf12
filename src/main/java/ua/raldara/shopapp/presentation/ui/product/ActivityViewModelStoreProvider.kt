/*
 * Returns the host activity's view model store, so view models kept there live as long as the
 * activity, not the fragment.
 */
package ua.raldara.shopapp.presentation.ui.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(viewModelOwner: Fragment) : Function0<ViewModelStore> {
    private val viewModelOwner = viewModelOwner
    override fun invoke() = viewModelOwner.requireActivity().viewModelStore
}
