/*
 * Supplies the CreationExtras for a view model shared with the fragment's host activity,
 * preferring a given producer.
 */
package ua.raldara.shopapp.presentation.ui.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(extrasProducer: (() -> CreationExtras)?, viewModelOwner: Fragment) : Function0<CreationExtras> {
    private val extrasProducer = extrasProducer
    private val viewModelOwner = viewModelOwner
    override fun invoke(): CreationExtras {
        // A null producer falls back to the activity's default extras; requireActivity throws if
        // the fragment is not attached.
        return extrasProducer?.invoke() ?: viewModelOwner.requireActivity().defaultViewModelCreationExtras
    }
}
