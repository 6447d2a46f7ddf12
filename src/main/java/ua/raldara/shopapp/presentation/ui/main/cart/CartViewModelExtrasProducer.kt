/*
 * Supplies ViewModel creation extras lazily, at invoke time. An explicit producer takes priority.
 * Otherwise the owner's default extras are used if the owner has a default factory, and
 * CreationExtras.Empty is the final fallback.
 */
package ua.raldara.shopapp.presentation.ui.main.cart

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class CartViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
