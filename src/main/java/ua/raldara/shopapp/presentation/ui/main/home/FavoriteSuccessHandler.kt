/*
 * Hands a returned product to postAddRemoveFavoriteCartToastIfNeeded on the view model's toast
 * LiveData, which the add-to-cart handler also uses.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.shopapp.presentation.model.items.NewProductModel
import ua.raldara.shopapp.tools.postAddRemoveFavoriteCartToastIfNeeded

class FavoriteSuccessHandler(
    private val viewModel: HomeViewModel
) : (NewProductModel) -> Unit {
    override fun invoke(it: NewProductModel) {
        viewModel.toastLiveData.postAddRemoveFavoriteCartToastIfNeeded(it)
    }
}
