/*
 * Returns the producer's result cast to ViewModelStoreOwner; any other result makes the cast
 * throw.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
