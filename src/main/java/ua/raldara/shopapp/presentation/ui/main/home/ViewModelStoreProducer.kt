package ua.raldara.shopapp.presentation.ui.main.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Supplies the view model store of the lazily resolved owner.
 */
class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {

    /**
     * The owner is resolved on first call, not at construction, so the producer can be created
     * before the owner exists.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
