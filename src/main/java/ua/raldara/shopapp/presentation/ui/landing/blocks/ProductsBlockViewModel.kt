/*
 * Holds one landing-page product block and lets the user favorite products or add and remove them
 * from the cart. A background collector of locally stored products, started at construction,
 * patches the block's cart state in place and re-posts it. Each user action runs a use case flow
 * in the background, sends failures to the inherited failure LiveData and turns successes into
 * toasts.
 */
package ua.raldara.shopapp.presentation.ui.landing.blocks

import androidx.lifecycle.MutableLiveData

import ua.raldara.core.viewmodel.BaseViewModel
import ua.raldara.shopapp.core.extensions.launchInBackground
import ua.raldara.shopapp.data.network.repository.ProductRepository
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.interactors.AddToCartUseCase
import ua.raldara.shopapp.interactors.RemoveFromCartUseCase
import ua.raldara.shopapp.interactors.ToggleFavoriteProductUseCase
import ua.raldara.shopapp.presentation.model.items.NewProductModel
import ua.raldara.shopapp.presentation.model.landing.ProductBlockModel
import ua.raldara.shopapp.tools.isAuthenticated
import ua.raldara.shopapp.tools.postAddRemoveFavoriteCartToastIfNeeded
import ua.raldara.shopapp.tools.postAddToastIfNeeded
import ua.raldara.shopapp.tools.postRemoveToastIfNeeded

class ProductsBlockViewModel(
    private val appPreferences: AppPreferences,
    private val toggleFavoriteProductUseCase: ToggleFavoriteProductUseCase,
    private val addToCartUseCase: AddToCartUseCase,
    private val removeFromCartUseCase: RemoveFromCartUseCase,
    private val productRepository: ProductRepository
) : BaseViewModel() {

    /**
     * Filled by setData; the local-update collector mutates the held object rather than replacing
     * it.
     */
    val data = MutableLiveData<ProductBlockModel>()
    /**
     * Written only by the toast helpers after a successful use case result.
     */
    val toastLiveData = MutableLiveData<Int>()

    init {
        // Started in init so cart changes are tracked for the view model's whole life, even before
        // setData.
        listenLocalUpdates()
    }

    fun setData(data: ProductBlockModel) {
        // Uses the value setter, so this must be called on the main thread, unlike the postValue
        // calls from background work.
        this.data.value = data
    }

    fun isAuthenticated(): Boolean = appPreferences.isAuthenticated()

    fun favorite(product: NewProductModel) {
        launchInBackground {
            toggleFavoriteProductUseCase.run(product).collect {
                it.either(
                    failure::postValue,
                    {
                        toastLiveData.postAddRemoveFavoriteCartToastIfNeeded(it)
                    }
                )
            }
        }
    }

    fun addToCart(product: NewProductModel) {
        launchInBackground {
            addToCartUseCase.run(product).collect {
                it.either(
                    failure::postValue,
                    {
                        toastLiveData.postAddToastIfNeeded(it)
                    }
                )
            }
        }
    }

    fun removeFromCart(product: NewProductModel) {
        launchInBackground {
            removeFromCartUseCase.run(product).collect {
                it.either(
                    failure::postValue,
                    {
                        toastLiveData.postRemoveToastIfNeeded(it)
                    }
                )
            }
        }
    }

    // Keeps the cart state of the shown products in sync with the locally stored cart.
    private fun listenLocalUpdates() {
        launchInBackground {
            productRepository.getLocal().collect {
                // Null until setData runs, so emissions before then are dropped; a null products
                // list leaves the block unchanged.
                data.value?.apply {
                    products?.forEach { product ->
                        product.updateCartData(it)
                    }
                    // Re-posts the same instance so observers see the in-place cart changes.
                    this@ProductsBlockViewModel.data.postValue(this)
                }
            }
        }
    }

    fun isInitialized(): Boolean {
        // True once setData has stored a block.
        return data.value != null
    }
}
