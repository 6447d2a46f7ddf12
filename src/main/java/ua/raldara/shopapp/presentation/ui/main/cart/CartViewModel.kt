/*
 * Holds the cart screen's state: the full cart model and Int toast values go to LiveData, and
 * errors go to the inherited failure. Each action runs in a background coroutine and calls the
 * repository or a use case. Most successes reload the whole cart through getCartData instead of
 * editing it locally. Toggling a favorite is the exception: it patches the cart already held in
 * fullCartLiveData by product id and reposts it.
 */
package ua.raldara.shopapp.presentation.ui.main.cart

import androidx.lifecycle.MutableLiveData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ua.raldara.core.viewmodel.BaseViewModel
import ua.raldara.shopapp.core.extensions.launchInBackground
import ua.raldara.shopapp.core.extensions.logUnlimited
import ua.raldara.shopapp.data.network.repository.CartRepository
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.interactors.AddToCartUseCase
import ua.raldara.shopapp.interactors.RemoveFromCartUseCase
import ua.raldara.shopapp.interactors.ToggleFavoriteProductUseCase
import ua.raldara.shopapp.presentation.model.cart.FullCartModel
import ua.raldara.shopapp.presentation.model.items.NewProductModel
import ua.raldara.shopapp.tools.postAddRemoveFavoriteCartToastIfNeeded
import ua.raldara.shopapp.tools.postRemoveToastIfNeeded

class CartViewModel : BaseViewModel(), KoinComponent {

    private val appPreferences: AppPreferences by inject()
    private val cartRepository: CartRepository by inject()
    private val toggleFavoriteProductUseCase: ToggleFavoriteProductUseCase by inject()
    private val addToCartUseCase: AddToCartUseCase by inject()
    private val removeFromCartUseCase: RemoveFromCartUseCase by inject()

    val toastLiveData = MutableLiveData<Int>()

    val fullCartLiveData = MutableLiveData<FullCartModel>()

    /**
     * Read from preferences on every access, not cached.
     */
    val isOfflineShop get() = appPreferences.isOfflineShop

    fun getCartData() {
        launchInBackground {
            logUnlimited("===CartViewModel->getCartData->")
            // A Left result goes to failure; a Right cart is posted unchanged.
            cartRepository.getCartData()
                .either(failure::postValue, ::processCartData)
        }
    }

    private fun processCartData(fullCartResponseModel: FullCartModel) {
        fullCartLiveData.postValue(fullCartResponseModel)
    }

    fun toggleFavorite(product: NewProductModel) {
        launchInBackground {
            toggleFavoriteProductUseCase.run(product)
                .collect { either ->
                    either.either(failure::postValue) { handleProducts(it); toastLiveData.postAddRemoveFavoriteCartToastIfNeeded(it) }
                }
        }
    }

    fun cancelPromocode() {
        launchInBackground {
            cartRepository.cancelPromocode()
                .either(failure::postValue, ::processPromocodeCancel)
        }
    }

    private fun processPromocodeCancel(fullCartResponseModel: FullCartModel) {
        // The returned cart is ignored and a fresh fetch is made instead.
        getCartData()
    }

    /**
     * Swaps the product with the matching id into cart entries, viewed products and cross-sell
     * products. Each list is copied and assigned back, but the held model object itself is mutated
     * and reposted. If no cart is held yet, null is posted.
     */
    private fun handleProducts(newProduct: NewProductModel) {
        val value = fullCartLiveData.value
        val cartProducts = value?.customerCartModel?.cartProducts
        // For example, product ids [3, 7] and a new id of 7 give index 1. A null list or no match
        // gives -1, and that list is skipped.
        val cartIndex = cartProducts?.indexOfFirst { it.product?.id == newProduct.id } ?: -1
        if (cartIndex != -1) {
            val list = cartProducts?.toMutableList()
            // The copied list shares its entry objects with the original, so this also changes the
            // entry in the old list.
            list?.get(cartIndex)?.product = newProduct
            value?.customerCartModel?.cartProducts = list
        }

        val viewedProducts = value?.viewedProducts
        val viewedIndex = viewedProducts?.indexOfFirst { it.id == newProduct.id } ?: -1
        if (viewedIndex != -1) {
            val list = viewedProducts.orEmpty().toMutableList()
            list[viewedIndex] = newProduct
            value?.viewedProducts = list
        }

        val crossSellProducts = value?.customerCartModel?.crossSellProducts
        val crossSellIndex = crossSellProducts?.indexOfFirst { it.id == newProduct.id } ?: -1
        if (crossSellIndex != -1) {
            val list = crossSellProducts.orEmpty().toMutableList()
            list[crossSellIndex] = newProduct
            value?.customerCartModel?.crossSellProducts = list
        }

        fullCartLiveData.postValue(value)
    }

    fun addToCart(product: NewProductModel) {
        launchInBackground {
            addToCartUseCase.run(product)
                .collect { either ->
                    getCartData()
                    // The cart is reloaded on success and on failure. Only a Left is posted, and
                    // the empty block ignores a Right.
                    if (either.isLeft) either.either(failure::postValue) {}
                }
        }
    }

    fun removeFromCard(product: NewProductModel) {
        launchInBackground {
            removeFromCartUseCase.run(product)
                .collect { either ->
                    toastLiveData.postRemoveToastIfNeeded(product)
                    getCartData()
                    if (either.isLeft) either.either(failure::postValue) {}
                }
        }
    }

    fun clearCart() {
        launchInBackground {
            cartRepository.clearCart()
                .either(failure::postValue) {
                    getCartData()
                }
        }
    }

    /**
     * Unlike removeFromCard, this calls the repository directly and shows the toast and reloads
     * only on success.
     */
    fun removeProductFromCart(product: NewProductModel) {
        launchInBackground {
            cartRepository.removeProductFromCart(product)
                .either(failure::postValue) {
                    toastLiveData.postRemoveToastIfNeeded(product)
                    getCartData()
                }
        }
    }
}
