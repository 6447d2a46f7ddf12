/*
 * Casts whatever ownerProducer returns to ViewModelStoreOwner on each call; if the object is not
 * one, the cast throws ClassCastException.
 */
package ua.raldara.shopapp.presentation.ui.main.cart

import androidx.lifecycle.ViewModelStoreOwner

class CartViewModelStoreOwnerProvider(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
