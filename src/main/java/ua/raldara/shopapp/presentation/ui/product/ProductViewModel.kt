/*
 * Backs a product detail screen: loadProduct fetches one product with its related products in the
 * background and posts both to LiveData, while a collector started in init keeps the cart data of
 * those posted models in step with the local product store. Favourite and cart actions run use
 * cases that return flows of results; successes post updated models and/or a toast resource, and
 * failures go to the failure LiveData. Actions on the main product read productLiveData.value, so
 * they do nothing until a load has landed. Review creation chains the profile fetch into the
 * review request.
 */
package ua.raldara.shopapp.presentation.ui.product

import androidx.lifecycle.MutableLiveData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.flatMap
import ua.raldara.core.viewmodel.BaseViewModel
import ua.raldara.shopapp.core.extensions.launchInBackground
import ua.raldara.shopapp.data.network.repository.CartRepository
import ua.raldara.shopapp.data.network.repository.CmsAdvancedRepository
import ua.raldara.shopapp.data.network.repository.CustomerRepository
import ua.raldara.shopapp.data.network.repository.ProductRepository
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.data.storage.database.tables.ProductEntity
import ua.raldara.shopapp.interactors.AddToCartUseCase
import ua.raldara.shopapp.interactors.RemoveFromCartUseCase
import ua.raldara.shopapp.interactors.ToggleFavoriteProductUseCase
import ua.raldara.shopapp.presentation.model.cms_advanced.CmsAdvancedPage
import ua.raldara.shopapp.presentation.model.items.NewProductModel
import ua.raldara.shopapp.tools.postAddRemoveFavoriteCartToastIfNeeded
import ua.raldara.shopapp.tools.postAddToastIfNeeded
import ua.raldara.shopapp.tools.postRemoveToastIfNeeded

class ProductViewModel : BaseViewModel(), KoinComponent {

    private val appPreferences: AppPreferences by inject()
    private val productRepository: ProductRepository by inject()
    private val customerRepository: CustomerRepository by inject()
    private val cmsAdvancedRepository: CmsAdvancedRepository by inject()

    private val toggleFavoriteProductUseCase: ToggleFavoriteProductUseCase by inject()
    private val addToCartUseCase: AddToCartUseCase by inject()
    private val removeFromCartUseCase: RemoveFromCartUseCase by inject()

    private val cartRepository: CartRepository by inject()
    /**
     * Built once when the view model is constructed, from the repository's local quantity source.
     */
    val cartCountLiveData = cartRepository.getLocalQuantity(false)

    val productLiveData = MutableLiveData<NewProductModel>()
    val relatedProductsLiveData = MutableLiveData<List<NewProductModel>>()
    var deliveryLiveData: CmsAdvancedPage? = null
    val reviewCreated = MutableLiveData(false)
    val toastLiveData = MutableLiveData<Int>()

    var isDescriptionCollapsed = false
    val localCounters = MutableLiveData<List<ProductEntity>>()

    /**
     * Read from preferences on first access only; later changes to the stored title are not seen
     * by this instance.
     */
    val similarProductsLabel: String? by lazy { appPreferences.productsUpsellTitle }

    /**
     * Because values arrive through postValue, this stays false for a moment after loadProduct's
     * post, until the main thread applies it.
     */
    val isLoaded: Boolean
        get() = productLiveData.value != null

    /**
     * Assigned inside the background block, so it changes when the coroutine runs, not when
     * loadProduct is called.
     */
    var productId: Int = 0

    init {
        // Started at construction so that models posted later are still kept in step;
        // listenLocalUpdates launches its own coroutine inside this one.
        launchInBackground { listenLocalUpdates() }
    }

    fun loadProduct(id: Int) {
        launchInBackground {
            productId = id
            // A failure goes to the failure LiveData; a success pair goes to handleProduct.
            productRepository.getFullProduct(id).either(failure::postValue, ::handleProduct)
        }
    }

    private fun handleProduct(newProductModel: Pair<NewProductModel, List<NewProductModel>>) {
        // The first element is the product and the second the related list; they are posted
        // separately, so observers may see the product before its related items.
        val (product, relatedProducts) = newProductModel
        productLiveData.postValue(product)
        relatedProductsLiveData.postValue(relatedProducts)
    }

    fun toggleFavorites() {
        // Snapshot taken before launching; with no product loaded the call returns silently.
        val productModel = productLiveData.value ?: return

        launchInBackground {
            toggleFavoriteProductUseCase.run(productModel)
                .collect {
                    it.either(failure::postValue) {
                        productLiveData.postValue(it)
                        // Replaces the related list with the returned product's crossSellProducts
                        // rather than patching the current list.
                        relatedProductsLiveData.postValue(it.crossSellProducts)
                        toastLiveData.postAddRemoveFavoriteCartToastIfNeeded(it)
                    }
                }
        }
    }

    fun addToCart(selectedProduct: NewProductModel? = null) {
        // An explicit selection wins, otherwise the loaded product is used; with neither, nothing
        // happens.
        val product = selectedProduct ?: productLiveData.value ?: return
        launchInBackground {
            addToCartUseCase.run(product)
                .collect {
                    it.either(failure::postValue) {
                        // The toast helper gets the product passed in, whereas removeFromCart
                        // passes the use case's result.
                        toastLiveData.postAddToastIfNeeded(product)
                    }
                }
        }
    }

    fun removeFromCart(selectedProduct: NewProductModel? = null) {
        val product = selectedProduct ?: productLiveData.value ?: return
        launchInBackground {
            removeFromCartUseCase.run(product)
                .collect {
                    it.either(failure::postValue) {
                        toastLiveData.postRemoveToastIfNeeded(it)
                    }
                }
        }
    }

    fun toggleFavoriteSimilarProducts(similarProduct: NewProductModel) {

        launchInBackground {
            toggleFavoriteProductUseCase.run(similarProduct)
                .collect {
                    it.either(failure::postValue) {
                        // Swaps in the result where ids match: for related ids [3, 7, 9], toggling
                        // 7 gives [3, result, 9]. With no related list yet, an empty list is
                        // posted.
                        val updatedSimilarProducts = relatedProductsLiveData.value?.toMutableList()?.map { item ->
                            if (item.id == similarProduct.id) {
                                it
                            } else {
                                item
                            }
                        }
                        relatedProductsLiveData.postValue(updatedSimilarProducts ?: emptyList())
                        toastLiveData.postAddRemoveFavoriteCartToastIfNeeded(it)
                    }
                }
        }
    }

    fun addToCartSimilarProduct(similarProduct: NewProductModel) {
        launchInBackground {
            addToCartUseCase.run(similarProduct)
                .collect {
                    it.either(failure::postValue) {
                        // Same id swap as for favourites, so the card shows the cart state
                        // returned by the use case.
                        val updatedSimilarProducts = relatedProductsLiveData.value?.toMutableList()?.map { item ->
                            if (item.id == similarProduct.id) {
                                it
                            } else {
                                item
                            }
                        }
                        relatedProductsLiveData.postValue(updatedSimilarProducts ?: emptyList())
                        toastLiveData.postAddToastIfNeeded(similarProduct)
                    }
                }
        }
    }

    fun removeFromCartSimilarProducts(similarProduct: NewProductModel) {
        launchInBackground {
            removeFromCartUseCase.run(similarProduct)
                .collect {
                    it.either(failure::postValue) {
                        // Same id swap again, using the model returned after removal.
                        val updatedSimilarProducts = relatedProductsLiveData.value?.toMutableList()?.map { item ->
                            if (item.id == similarProduct.id) {
                                it
                            } else {
                                item
                            }
                        }
                        relatedProductsLiveData.postValue(updatedSimilarProducts ?: emptyList())
                        toastLiveData.postRemoveToastIfNeeded(it)
                    }
                }
        }
    }

    fun createReview(text: String, rating: Int) {
        // Holds the whole loaded model despite its name, and shadows the productId field; only its
        // id is sent.
        val productId = productLiveData.value ?: return
        launchInBackground {
            customerRepository.getProfile()
                .flatMap { productRepository.createReview(productId.id, it.firstName, text, rating) }
                .either(failure::postValue) {
                    // A reply whose status is false becomes a ServerErrorWithDescription with code
                    // 0 carrying the server's message, so the screen handles it like any other
                    // failure.
                    if (it.status) {
                        reviewCreated.postValue(it.status)
                    } else {
                        failure.postValue(Failure.ServerErrorWithDescription(0, it.message))
                    }
                }
        }
    }

    /**
     * True whenever any token is stored; the token is not checked with the server here.
     */
    fun isAuthenticated() = appPreferences.token != null

    private fun listenLocalUpdates() {
        launchInBackground {
            // Runs for every emission of the local product store for as long as the launching
            // scope lives.
            productRepository.getLocal().collect { localProducts ->
                // Nothing is posted before a value has landed: a null read here while the loaded
                // product's post is still pending would replace it (postValue keeps only the last).
                productLiveData.value?.apply { updateCartData(localProducts) }?.let(productLiveData::postValue)
                // onEach mutates each related model in place and reposts the same list, so
                // observers get the same list instance back.
                relatedProductsLiveData.value?.onEach { it.updateCartData(localProducts) }?.let(relatedProductsLiveData::postValue)
                // Posted on every emission, even before any product has loaded.
                localCounters.postValue(localProducts)
            }
        }
    }
}
