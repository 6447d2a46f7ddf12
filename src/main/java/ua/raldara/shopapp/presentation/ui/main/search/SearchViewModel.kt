/*
 * Runs a paged product search through the search repository and publishes results, loading state,
 * filter counts and toasts through LiveData, while keeping the current query, page, sorting and
 * filter aggregations. searchProduct and searchFullProduct both pass through processQuerry, which
 * resets paging when the query changes. processSearchResult then records the query, decides
 * whether more pages remain and advances page. Sorting and the default price aggregation are
 * seeded from a result while they are still null. Filter changes rebuild selectedAggregations and
 * restart from page one, and a shop-preference listener lives from construction until onCleared.
 */
package ua.raldara.shopapp.presentation.ui.main.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ua.raldara.core.livedata.SingleLiveEvent
import ua.raldara.core.viewmodel.BaseViewModel
import ua.raldara.shopapp.core.extensions.launchInBackground
import ua.raldara.shopapp.core.extensions.toArrayList
import ua.raldara.shopapp.core.extensions.trigger
import ua.raldara.shopapp.data.network.models.search_and_filter.Aggregation
import ua.raldara.shopapp.data.network.models.search_and_filter.FilterOption
import ua.raldara.shopapp.data.network.models.search_and_filter.SortFields
import ua.raldara.shopapp.data.network.repository.CartRepository
import ua.raldara.shopapp.data.network.repository.SearchRepository
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.interactors.AddToCartUseCase
import ua.raldara.shopapp.presentation.model.items.NewProductModel
import ua.raldara.shopapp.presentation.model.products.ProductsListModel
import ua.raldara.shopapp.tools.postAddToastIfNeeded
import ua.raldara.shopapp.tools.preference.ShopPrefChanged

class SearchViewModel : BaseViewModel(), KoinComponent {

    private val searchRepository: SearchRepository by inject()
    private val cartRepository: CartRepository by inject()
    private val addToCartUseCase: AddToCartUseCase by inject()
    private val appPref: AppPreferences by inject()

    /**
     * The changed shop value is assigned with value rather than postValue, which LiveData permits
     * only on the main thread.
     */
    private val shopChangedListener = ShopPrefChanged(appPref) {
        shopChangedLiveData.value = it
    }

    val searchResultData = MutableLiveData<ProductsListModel?>()
    val clearingListData = MutableLiveData<Any>()
    val aggregationsLiveData = MutableLiveData<ArrayList<Aggregation>?>()
    val isLoadingLiveData = MutableLiveData<Boolean>(false)
    val counterLiveData = MutableLiveData<Int>()
    val toastLiveData = MutableLiveData<Int>()
    val shopChangedLiveData = SingleLiveEvent<String?>()
    /**
     * Starts true, so loadNextPage requests nothing until processQuerry or a result clears it.
     */
    var isLastPage = true
    var lastQuery = ""
    /**
     * One-based number of the next page to request; it is advanced after each result that is not
     * the last page.
     */
    var page = 1

    init {
        shopChangedListener.register()
    }

    override fun onCleared() {
       super.onCleared()
       shopChangedListener.unregister()
    }

    var selectedSortingOption: FilterOption? = null
    var selectedSorting: String? = null
    var selectedDirection: String? = null
    var selectedAggregations: ArrayList<Aggregation>? = null
    var defaultPriceAggregation: Aggregation? = null

    /**
     * Sends only query and page, without sorting or filters; the loading flag is lowered only on
     * success.
     */
    fun searchProduct(q: String, withProgress: Boolean = true) {
        if (withProgress) isLoadingLiveData.postValue(true)
        processQuerry(q)
        launchInBackground {
            // 20 items per page
            searchRepository.searchProductByName(q, page, 20)
                .either(
                    { failure.postValue(it) },
                    {
                        isLoadingLiveData.postValue(false)
                        processSearchResult(q, it)
                    }
                )
        }
    }

    /**
     * Defaulting to lastQuery lets loadNextPage continue the same search.
     */
    fun searchFullProduct(q: String = lastQuery) {
        processQuerry(q)
        launchInBackground {
            searchRepository.searchFullProductByName(
                q,
                page,
                20,
                selectedSorting,
                selectedDirection,
                selectedAggregations
            )
                .either(
                    { failure.postValue(it) },
                    {
                        processSearchResult(q, it)
                    }
                )
        }
    }

    private fun processQuerry(query: String) {
        // A new query clears the shown list and restarts at page 1. A repeated query keeps page,
        // so the request fetches the following page; for example, "a" at page 3 followed by "b"
        // resets to page 1.
        if (query != lastQuery) {
            clearingListData.trigger()
            page = 1
            isLastPage = false
        }
    }

    internal fun processSearchResult(query: String, productsListModel: ProductsListModel) {
        lastQuery = query
        // With totalPages 3 and page 3, isLastPage becomes true and page stays 3; with page 2, it
        // is false and page becomes 3.
        isLastPage = productsListModel.totalPages <= page
        // applySortingOptions overwrites selectedSorting with the matched option's value, which is
        // null when no option matched, so seeding can repeat on the next result.
        if (selectedSorting == null) {
            selectedSorting = productsListModel.sortFields?.default
            applySortingOptions(findDefaultOption(productsListModel.sortFields))
        }
        if (defaultPriceAggregation == null) {
            defaultPriceAggregation = productsListModel.aggregations?.firstOrNull {
                it.attribute_code == "price"
            }
        }
        searchResultData.postValue(productsListModel)
        if (!isLastPage) page++
    }

    // Sorting is encoded as "<field>_<direction>"; direction defaults to "asc"
    private fun findDefaultOption(sortFields: SortFields?): FilterOption? {
        sortFields ?: return null
        val selectedSorting = this.selectedSorting ?: return null
        // "price_DESC" splits into "price" and "DESC" and matches an option with value "price" and
        // direction "desc" in any case.
        val splittedSorting = selectedSorting.split("_")
        return sortFields.options.find {
            it.value == splittedSorting[0] && it.direction?.lowercase() == (splittedSorting.getOrNull(1)?.lowercase() ?: "asc")
        }
    }

    /**
     * Requests the page after the last one received, with the same query, sorting and filters.
     * Once the last page has arrived nothing is requested.
     */
    fun loadNextPage() {
        if (!isLastPage) searchFullProduct()
    }

    fun applyFilterAndSearch() {
        page = 1
        // Because the query equals lastQuery, the list is not cleared here. isLastPage stays true
        // until the result arrives, which blocks loadNextPage meanwhile.
        isLastPage = true
        searchFullProduct(lastQuery)
    }

    fun applySortingOptions(option: FilterOption?) {
        this.selectedSortingOption = option
        this.selectedSorting = option?.value
        this.selectedDirection = option?.direction
    }

    fun applyAggregationChange(aggregation: Aggregation) {
        // toList copies only the list, so setting selectedOptions changes the shared Aggregation
        // objects. When nothing is displayed, the previous selection is edited instead. Only
        // aggregations with a non-empty selection survive into selectedAggregations.
        var aggregations: List<Aggregation>? = aggregationsLiveData.value?.toList()
        if (aggregations.isNullOrEmpty()) aggregations = selectedAggregations
        if (aggregations.isNullOrEmpty().not()) {
            aggregations?.find {
                it.attribute_code == aggregation.attribute_code
            }?.selectedOptions = aggregation.selectedOptions
            aggregations = aggregations?.filter {
                it.selectedOptions?.isNotEmpty() ?: false
            }
        }
        selectedAggregations = aggregations?.toArrayList()

        applyFilterAndSearch()
        updateCounterLiveData()
    }

    fun setAggregations(aggregations: ArrayList<Aggregation>?) {
        // Restores the earlier selection by attribute_code and relabels each option from the new
        // aggregation's options, using "" when the value is absent.
        aggregations?.forEach { aggregation ->
            aggregation.selectedOptions = selectedAggregations?.getSelectedOptions(aggregation.attribute_code)
                ?.map { it.copy(label = aggregation.getOptionByValue(it.value)?.label ?: "") }
        }
        // Category and special-price selections are re-added when the new list lacks them, so they
        // stay visible.
        aggregations?.keepAggregation("category_id")
        aggregations?.keepAggregation("has_special_price")
        aggregations?.let { aggregationsLiveData.value = it }
        updateCounterLiveData()
    }

    private fun ArrayList<Aggregation>.keepAggregation(attrCode: String) {
        if (this.firstOrNull { it.attribute_code == attrCode } == null) {
            selectedAggregations?.firstOrNull { it.attribute_code == attrCode }?.let { aggregation -> this.add(aggregation) }
        }
    }

    private fun ArrayList<Aggregation>.getSelectedOptions(attrCode: String?): List<FilterOption>? =
        this.firstOrNull { it.attribute_code == attrCode }?.selectedOptions

    private fun Aggregation.getOptionByValue(value: String?): FilterOption? = options.firstOrNull { it.value == value }

    fun clearFilter() {
        // Removes only special aggregations, so category and special-price selections persist.
        selectedAggregations?.removeAll { it.isSpecial }
        applyFilterAndSearch()
        updateCounterLiveData()
    }

    fun onAddToCart(product: NewProductModel) {
        viewModelScope.launch(Dispatchers.IO) {
            // Read before adding, so it reflects the cart as it was. A null sku is looked up as
            // "".
            val existingLocalProduct = cartRepository.getLocalProduct(product.sku ?: "")
            addToCartUseCase.run(product).collect {
                it.either(
                    { failure.postValue(it) },
                    {
                        // A product already in the cart with a non-zero count only lowers the
                        // loading flag; otherwise a toast may be posted.
                        if (existingLocalProduct != null && existingLocalProduct.cartCount != 0.0) {
                            isLoadingLiveData.postValue(false)
                        } else {
                            toastLiveData.postAddToastIfNeeded(product)
                        }
                    }
                )
            }
        }
    }

    private fun updateCounterLiveData() {
        // Counts selected filters other than category and special price. The result is null when
        // nothing is selected.
        counterLiveData.value = selectedAggregations?.count { it.isSpecial }
    }

    /**
     * True for every attribute except category_id and has_special_price.
     */
    private val Aggregation.isSpecial: Boolean
        get() =
            this.attribute_code != "category_id" && this.attribute_code != "has_special_price"
}
