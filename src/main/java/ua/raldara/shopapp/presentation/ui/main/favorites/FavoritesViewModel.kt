/*
 * Backs the favorites screen by loading favorites and recently seen products from the repository,
 * attaching local cart data to each favorite, and posting both lists to LiveData. Failures from
 * any operation go to the inherited failure LiveData. The first refresh also starts one collector
 * on the local product flow, and it calls refresh again whenever the locally stored favorite SKUs
 * stop matching the displayed list. Cart and favorite actions run through use cases and post a
 * toast resource id only on success.
 */
package ua.raldara.shopapp.presentation.ui.main.favorites

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ua.raldara.core.viewmodel.BaseViewModel
import ua.raldara.shopapp.core.extensions.launchInBackground
import ua.raldara.shopapp.data.network.repository.FavoritesRepository
import ua.raldara.shopapp.data.network.repository.ProductRepository
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.interactors.AddToCartUseCase
import ua.raldara.shopapp.interactors.RemoveFromCartUseCase
import ua.raldara.shopapp.interactors.ToggleFavoriteProductUseCase
import ua.raldara.shopapp.presentation.model.items.NewProductModel
import ua.raldara.shopapp.tools.postAddRemoveFavoriteCartToastIfNeeded
import ua.raldara.shopapp.tools.postAddToastIfNeeded
import ua.raldara.shopapp.tools.postClearFavoritesToastIfNeeded
import ua.raldara.shopapp.tools.postRemoveToastIfNeeded

class FavoritesViewModel: BaseViewModel(), KoinComponent {

    private val favoritesRepository: FavoritesRepository by inject()
    private val productRepository: ProductRepository by inject()
    private val toggleFavoriteProductUseCase: ToggleFavoriteProductUseCase by inject()
    private val addToCartUseCase: AddToCartUseCase by inject()
    private val removeFromCartUseCase: RemoveFromCartUseCase by inject()
    private val appPreferences: AppPreferences by inject()

    val favoritesLiveData = MutableLiveData<List<NewProductModel>>()

    val seenLiveData = MutableLiveData<List<NewProductModel>>()

    val toastLiveData = MutableLiveData<Int>()

    fun isLoaded(): Boolean {
        // The value stays null until the first successful refresh, while an empty list posted by
        // clear still counts as loaded.
        return favoritesLiveData.value != null
    }

    /**
     * This job keeps refresh from starting a second local-update collector. It is set once and
     * never reset, so the collector lasts as long as viewModelScope.
     */
    private var listeningLocalUpdatesJob: Job? = null

    fun refresh() {
        if (listeningLocalUpdatesJob == null) {
            listeningLocalUpdatesJob = listenLocalUpdates()
        }
        launchInBackground {
            favoritesRepository.getFavorites()
                .either(failure::postValue) {
                    it.favorites.forEach { favoriteModel ->
                        favoriteModel.updateCartData(productRepository.getLocalProducts())
                    }
                    favoritesLiveData.postValue(it.favorites)
                    seenLiveData.postValue(it.seenProducts)
                }
        }
    }

    // Reloads favorites whenever the locally stored favorite SKUs differ from the displayed ones
    private fun listenLocalUpdates(): Job {
        return viewModelScope.launch(Dispatchers.IO){
            productRepository.getLocal().collect{ localProducts ->
                val favoritesSkuList = localProducts.filter { it.favoriteId != 0 }
                    .map { it.sku }
                // A favoriteId of 0 marks a non-favorite. The check is ordered list equality, so
                // local [A, B] against displayed [B, A] still triggers a refresh. Before the first
                // load the displayed value is null, so the first emission always refreshes.
                if (favoritesSkuList != favoritesLiveData.value?.map { it.sku }) {
                    refresh()
                }
            }
        }
    }

    fun clear() {
        launchInBackground {
            favoritesRepository.clearFavorites()
                .either(failure::postValue) {
                    favoritesLiveData.postValue(emptyList())
                    // Seen items lose only the favorite flag, and the list stays null if it was
                    // never loaded.
                    seenLiveData.postValue(seenLiveData.value?.map { it.copy(isFavorite = false) })
                    toastLiveData.postClearFavoritesToastIfNeeded()
                }
        }
    }

    fun toggleFavorite(product: NewProductModel) {
        launchInBackground {
            // Each result the use case's flow emits is handled, so more than one toast may be
            // posted.
            toggleFavoriteProductUseCase.run(product).collect {
                it.either(failure::postValue) { updatedProduct ->
                    toastLiveData.postAddRemoveFavoriteCartToastIfNeeded(updatedProduct)
                }
            }
        }
    }

    fun addToCart(product: NewProductModel) {
        launchInBackground {
            addToCartUseCase.run(product).collect {
                it.either(failure::postValue) {
                    toastLiveData.postAddToastIfNeeded(product)
                }
            }
        }
    }

    fun removeFromCart(product: NewProductModel) {
        launchInBackground {
            removeFromCartUseCase.run(product).collect {
                it.either(failure::postValue) {
                    toastLiveData.postRemoveToastIfNeeded(product)
                }
            }
        }
    }

    /**
     * This checks only that a stored token exists, not that it is still accepted.
     */
    fun isAuthenticated(): Boolean = appPreferences.token != null

}
