/*
 * Returns the viewModelStore of a lazily created owner. The first call initializes ownerDelegate,
 * so the owner is produced only when a store is first needed.
 */
package ua.raldara.shopapp.presentation.ui.main.cart

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class CartViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
