/*
 * Wraps ProductFragment.toggleSimilarFavorite as a one-argument function, passing each given
 * product through to it unchanged.
 */
package ua.raldara.shopapp.presentation.ui.product

import ua.raldara.shopapp.presentation.model.items.NewProductModel

class ToggleSimilarFavoriteFunction(private val receiver: ProductFragment) : Function1<NewProductModel, Unit> {
    override fun invoke(p0: NewProductModel) {
        receiver.toggleSimilarFavorite(p0)
    }
}
