/*
 * Passes the product returned by a cart removal to the view model's toast stream.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.shopapp.presentation.model.items.NewProductModel
import ua.raldara.shopapp.tools.postRemoveToastIfNeeded

internal class RemoveFromCardSuccessHandler(
    private val viewModel: HomeViewModel
) : (NewProductModel) -> Unit {

    override fun invoke(it: NewProductModel) {
        // postRemoveToastIfNeeded decides from the product whether a removal toast is posted at
        // all.
        viewModel.toastLiveData.postRemoveToastIfNeeded(it)
    }
}
