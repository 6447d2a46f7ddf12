/*
 * Returns the owner's ViewModelStore, resolving the lazy owner the first time it is needed.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
