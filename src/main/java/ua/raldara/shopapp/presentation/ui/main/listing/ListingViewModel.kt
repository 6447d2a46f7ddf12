/*
 * Holds the products of a listing and keeps their cart state in step with the stored cart. Pages
 * of results arrive through addProductsToResultList and are appended to productsUpdatingLiveData.
 * pagesLoaded and totalPages tell isLastPage when to stop, and a null list marks a fresh search.
 * Cart and favourite actions run use cases whose results only post toasts. listenLocalUpdates,
 * started in init, updates the cart state of the listed products each time the stored data
 * changes. Subcategories and the title come from CatalogRepository, and the list style from
 * preferences.
 */
package ua.raldara.shopapp.presentation.ui.main.listing

import androidx.lifecycle.MutableLiveData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ua.raldara.core.viewmodel.BaseViewModel
import ua.raldara.shopapp.core.extensions.launchInBackground
import ua.raldara.shopapp.data.network.repository.CatalogRepository
import ua.raldara.shopapp.data.network.repository.ProductRepository
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.interactors.AddToCartUseCase
import ua.raldara.shopapp.interactors.RemoveFromCartUseCase
import ua.raldara.shopapp.interactors.ToggleFavoriteProductUseCase
import ua.raldara.shopapp.presentation.model.catalog.CatalogFilterItemGroupModel
import ua.raldara.shopapp.presentation.model.items.NewProductModel
import ua.raldara.shopapp.presentation.model.products.ProductsListModel
import ua.raldara.shopapp.tools.postAddRemoveFavoriteCartToastIfNeeded
import ua.raldara.shopapp.tools.postAddToastIfNeeded
import ua.raldara.shopapp.tools.postRemoveToastIfNeeded

/**
 * The products of a listing, page after page as SearchViewModel finds them, with the category's
 * subcategories and title and the list style.
 */
class ListingViewModel : BaseViewModel(), KoinComponent {

    private val catalogRepository: CatalogRepository by inject()
    private val productRepository: ProductRepository by inject()
    private val appPreferences: AppPreferences by inject()
    private val addToCartUseCase: AddToCartUseCase by inject()
    private val removeFromCartUseCase: RemoveFromCartUseCase by inject()
    private val toggleFavoriteProductUseCase: ToggleFavoriteProductUseCase by inject()

    /**
     * Every product found since the fragment last reset it to null for a new search.
     */
    val productsUpdatingLiveData = MutableLiveData<List<NewProductModel>?>()
    val subcategoriesLiveData = MutableLiveData<List<CatalogFilterItemGroupModel>>()
    val titleLiveData = MutableLiveData<String>()
    val listStyleLiveData = MutableLiveData<String>()
    /**
     * Filled by the post...IfNeeded helpers with the result of each cart or favourite action.
     */
    val toastLiveData = MutableLiveData<Int>()

    /**
     * Counted only by addProductsToResultList. totalPages is taken from the latest page received.
     */
    private var pagesLoaded = 0
    private var totalPages = 0

    init {
        loadData()
        listenLocalUpdates()
    }

    fun loadData() {
        // Uses postValue, so it can run on any thread, including during init.
        listStyleLiveData.postValue(appPreferences.listStyle)
    }

    fun loadSubcategories(categoryId: Int) {
        launchInBackground {
            catalogRepository.getSubcategories(categoryId).either(failure::postValue) {
                titleLiveData.postValue(it.name)
                subcategoriesLiveData.postValue(it.children)
            }
        }
    }

    /**
     * Appends a page of results; after the reset to null the page starts a new list. Runs on the
     * main thread, where the search result is observed.
     */
    fun addProductsToResultList(productsListModel: ProductsListModel?) {
        productsListModel ?: return
        val current = productsUpdatingLiveData.value
        // Example: after a reset, the first page sets pagesLoaded to 1. With totalPages 3,
        // isLastPage stays false until the third page brings the count to 3.
        pagesLoaded = if (current == null) 1 else pagesLoaded + 1
        totalPages = productsListModel.totalPages
        // A new list is built rather than the old one changed, so observers get every product
        // loaded so far.
        productsUpdatingLiveData.value = current.orEmpty() + productsListModel.products
    }

    fun isLoaded(): Boolean = productsUpdatingLiveData.value != null

    /**
     * Also true before any page has arrived, when both counts are 0.
     */
    fun isLastPage(): Boolean = pagesLoaded >= totalPages

    fun favorite(product: NewProductModel) {
        launchInBackground {
            // The use case returns a flow, and every result it emits is handled, not only the
            // first.
            toggleFavoriteProductUseCase.run(product).collect {
                it.either(failure::postValue) { toastLiveData.postAddRemoveFavoriteCartToastIfNeeded(it) }
            }
        }
    }

    fun addToCart(product: NewProductModel) {
        launchInBackground {
            addToCartUseCase.run(product).collect {
                it.either(failure::postValue) { toastLiveData.postAddToastIfNeeded(it) }
            }
        }
    }

    fun removeFromCard(product: NewProductModel) {
        launchInBackground {
            removeFromCartUseCase.run(product).collect {
                it.either(failure::postValue) { toastLiveData.postRemoveToastIfNeeded(it) }
            }
        }
    }

    // Keeps the cart and favourite state of the listed products in line with the stored cart; the
    // list is posted again so the fragment redraws them.
    private fun listenLocalUpdates() {
        launchInBackground {
            // Nothing happens while no products are loaded. The same list object is posted again
            // after its items change in place.
            productRepository.getLocal().collect { local ->
                productsUpdatingLiveData.value?.let { products ->
                    products.forEach { it.updateCartData(local) }
                    productsUpdatingLiveData.postValue(products)
                }
            }
        }
    }
}
