/*
 * Wraps an owner producer and calls it on every invocation, so the owner is fetched anew rather
 * than cached.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
