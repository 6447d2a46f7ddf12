/*
 * Hands a successfully added product to postAddToastIfNeeded on the view model's toast LiveData.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.shopapp.presentation.model.items.NewProductModel
import ua.raldara.shopapp.tools.postAddToastIfNeeded

class AddToCartSuccessHandler(
    private val viewModel: HomeViewModel
) : (NewProductModel) -> Unit {
    override fun invoke(it: NewProductModel) {
        viewModel.toastLiveData.postAddToastIfNeeded(it)
    }
}
