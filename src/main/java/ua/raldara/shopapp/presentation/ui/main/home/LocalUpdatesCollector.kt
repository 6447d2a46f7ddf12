/*
 * Refreshes cart data in four of the view model's product lists each time a new list of stored
 * products is collected. Each list is updated in place and then posted again so observers redraw.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import kotlinx.coroutines.flow.FlowCollector
import ua.raldara.shopapp.data.storage.database.tables.ProductEntity

class LocalUpdatesCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<List<ProductEntity>> {
    override suspend fun emit(list: List<ProductEntity>) {
        // apply returns the same list after updating it, so the existing instance is posted again;
        // if the current value is null, null is posted back.
        viewModel.productsLiveData.postValue(
            viewModel.productsLiveData.value?.apply {
            forEach { product ->
                with(viewModel) { product.updateCartData(list) }
            }
        })
        viewModel.newProductsLiveData.postValue(
            viewModel.newProductsLiveData.value?.apply {
            forEach { product ->
                product.updateCartData(list)
            }
        })
        viewModel.hitProductsLiveData.postValue(
            viewModel.hitProductsLiveData.value?.apply {
            forEach { product ->
                product.updateCartData(list)
            }
        })
        viewModel.productsUpdatingLiveData.postValue(
            viewModel.productsUpdatingLiveData.value?.apply {
            forEach { product ->
                product.updateCartData(list)
            }
        })
    }
}
