/*
 * Passes the given product to ProductFragment.onUnavailableClicked, so the fragment's handler can
 * serve as a one-argument callback.
 */
package ua.raldara.shopapp.presentation.ui.product

import ua.raldara.shopapp.presentation.model.items.NewProductModel

class OnUnavailableClickedFunction(private val receiver: ProductFragment) : Function1<NewProductModel, Unit> {
    override fun invoke(p0: NewProductModel) {
        receiver.onUnavailableClicked(p0)
    }
}
