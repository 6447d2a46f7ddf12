/*
 * Shows product search results in a two-column grid and lets the user refine them with filters,
 * sorting and price. SearchViewModel fetches result pages. Each result is handed to
 * productsViewModel, and the grid is filled from productsViewModel.productsUpdatingLiveData. A
 * filter or sort change clears the list, shows progress and searches again; progress is hidden
 * when the next product update arrives. Cart, favourite and product-opening actions come from
 * adapter callbacks and go through productsViewModel or new activities.
 */
package ua.raldara.shopapp.presentation.ui.main.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import ua.raldara.core.extention.failure
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.core.extensions.setNavigationClick
import ua.raldara.shopapp.core.extensions.setVisibleOrGone
import ua.raldara.shopapp.data.network.models.search_and_filter.Aggregation
import ua.raldara.shopapp.databinding.SearchResultScreenLayoutBinding
import ua.raldara.shopapp.presentation.adapters.LayoutType
import ua.raldara.shopapp.presentation.adapters.ProductsAdapter
import ua.raldara.shopapp.presentation.adapters.ProductsSkeletonAdapter
import ua.raldara.shopapp.presentation.model.items.NewProductModel
import ua.raldara.shopapp.presentation.model.products.ProductsListModel
import ua.raldara.shopapp.presentation.ui.authorization.GuestAuthorizationDialog
import ua.raldara.shopapp.presentation.ui.authorization.UserAuthorizationActivity
import ua.raldara.shopapp.presentation.ui.main.filter.FilterActivity
import ua.raldara.shopapp.presentation.ui.main.filter.FilterAggregationOptionsSelectingActivity
import ua.raldara.shopapp.presentation.ui.main.filter.FilterPriceDialog
import ua.raldara.shopapp.presentation.ui.main.home.HomeViewModel
import ua.raldara.shopapp.presentation.ui.product.ProductActivity
import ua.raldara.shopapp.tools.customToast
import ua.raldara.shopapp.tools.setMixedSpanLookup
import ua.raldara.shopapp.tools.showCartToast
import ua.raldara.shopapp.tools.app_extensions.prefetchProductImages
import ua.raldara.shopapp.tools.decorator.HorizontalMarginItemDecoration
import ua.raldara.shopapp.tools.decorator.VerticalMarginItemDecoration
import ua.raldara.shopapp.tools.PaginationScrollListener
import ua.raldara.shopapp.view.filter.FilterHorizontalScrollView

class SearchResultFragment : BaseShopAppFragment<SearchResultScreenLayoutBinding>() {

    /**
     * Both view models are scoped to this fragment. SearchViewModel keeps the query, paging and
     * filter state; HomeViewModel keeps the shown product list and the cart and favourite actions.
     */
    private val searchViewModel: SearchViewModel by viewModels()
    private val productsViewModel: HomeViewModel by viewModels()

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = SearchResultScreenLayoutBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        failure(searchViewModel.failure, this::processError)
        observe(searchViewModel.searchResultData, this::handleSearchResult)
        observe(searchViewModel.clearingListData, this::clearSearchResults)

        // The first page is requested once, when the fragment is created, not each time its view
        // is created, so a recreated view reuses the loaded data. A missing argument falls back to
        // an empty query.
        searchViewModel.searchFullProduct(arguments?.getString(SEARCH_QUERY) ?: "")

        failure(productsViewModel.failure, this::processError)
        observe(productsViewModel.productsUpdatingLiveData, this::handleProductsUpdate)
        observe(productsViewModel.toastLiveData, this::showToast)
    }

    private fun clearSearchResults(any: Any?) {

    }

    /**
     * Each update replaces the whole item list and refreshes the filter chips and sorting label
     * from SearchViewModel's current selections.
     */
    private fun handleProductsUpdate(productsList: List<NewProductModel>?) {
        if (productsList == null) return
        // The first real data swaps out the skeleton placeholder. The check avoids setting the
        // same adapter again, which would reset the grid.
        if (binding?.searchResultRv?.adapter != productsAdapter) binding?.searchResultRv?.adapter =
            productsAdapter
        productsAdapter?.replaceItems(productsList)
        prefetchProductImages(productsList)
        binding?.filteringView?.setAggregations(searchViewModel.selectedAggregations)
        binding?.filteringView?.setSortingType(searchViewModel.selectedSortingOption?.label)
        hideProgress()
    }

    /**
     * Only records the page and updates the count; the grid itself changes when
     * productsUpdatingLiveData emits.
     */
    private fun handleSearchResult(productsListModel: ProductsListModel?) {
        if (productsListModel == null) return
        productsViewModel.addProductsToResultList(productsListModel)
        // totalCount both picks the plural form and fills the number, so a count of 1 uses the
        // singular string and 25 uses the plural.
        binding?.productsCount?.text = resources.getQuantityString(
            R.plurals.int_products_count_plural,
            productsListModel.totalCount,
            productsListModel.totalCount
        )
    }

    var productsAdapter: ProductsAdapter? = null
    /**
     * Placeholder grid shown until the first products arrive; it is set only in
     * initSkeletonAdapter.
     */
    private lateinit var skeletonAdapter: ProductsSkeletonAdapter
    override fun SearchResultScreenLayoutBinding.setupLayout() {
        val linearLayoutManager = GridLayoutManager(requireContext(), 2)
        searchResultRv.layoutManager = linearLayoutManager
        // The same margin feeds both the horizontal and the vertical decoration, so gaps between
        // cells are even in both directions.
        val smallMargin = resources.getDimension(R.dimen.normal_4dp)
        searchResultRv.addItemDecoration(
            HorizontalMarginItemDecoration(
                smallMargin,
                true
            )
        )
        searchResultRv.addItemDecoration(
            VerticalMarginItemDecoration(
                smallMargin,
                true
            )
        )

        // The adapter is kept in the fragment across view recreation, so the loaded items and
        // callbacks survive. The span lookup is set on each new layout manager.
        if (productsAdapter == null) {
            productsAdapter = ProductsAdapter(
                layoutType = LayoutType.VERTICAL
            ).also {
                it.isBigCells = true
                it.onProductClicked = this@SearchResultFragment::openProduct
                it.onCartClicked = this@SearchResultFragment::addToCart
                it.onFavoriteClicked = this@SearchResultFragment::favorite
                it.onPlusClicked = this@SearchResultFragment::addToCart
                it.onMinusClicked = this@SearchResultFragment::removeFromCard
                it.onUnavailableCartClicked = this@SearchResultFragment::onUnavailableClicked
            }
        }
        searchResultRv.setMixedSpanLookup()

        // A RecyclerView from a new view has no adapter yet, so each new view gets exactly one
        // pagination listener. A second setup of the same view, with an adapter already set, adds
        // none.
        if (searchResultRv.adapter == null) {
            searchResultRv.addOnScrollListener(object :
                PaginationScrollListener(linearLayoutManager) {
                // Each call asks for the next page of the last query. The footer is added only
                // when searchViewModel.page is above 1 after the call.
                override fun loadMoreItems() {
                    searchViewModel.searchFullProduct(searchViewModel.lastQuery)
                    if (searchViewModel.page > 1) productsAdapter?.addLoadingFooter()
                }

                override fun isLastPage(): Boolean = searchViewModel.isLastPage

                // When no adapter exists, this reports loading, so no page request starts.
                override fun isLoading(): Boolean = productsAdapter?.isLoadingAdded ?: true

                // Listener is detached briefly so the count toggle isn't retriggered while it animates
                override fun onScrollingDown() {
                    searchResultRv.removeOnScrollListener(this)
                    if (binding?.productsCount?.visibility != View.GONE)
                        binding?.productsCount?.setVisibleOrGone(false)
                    searchResultRv.postDelayed({
                        searchResultRv.addOnScrollListener(this)
                    }, 150)
                }

                override fun onScrolledToTop() {
                    searchResultRv.removeOnScrollListener(this)
                    if (binding?.productsCount?.visibility != View.VISIBLE)
                        binding?.productsCount?.setVisibleOrGone(true)
                    searchResultRv.postDelayed({
                        searchResultRv.addOnScrollListener(this)
                    }, 150)
                }
            })
        }

        toolbar.setNavigationClick { onBackPressed() }
        initFilterInterface()

        // An empty adapter, on first setup or after a filter reset, shows 10 skeleton cells.
        // Otherwise the loaded products are put back at once.
        if (productsAdapter?.itemCount == 0)
            initSkeletonAdapter()
        else binding?.searchResultRv?.adapter = productsAdapter

        // When a result is already cached, the count and filter chips are restored. The count
        // shows only when the first visible item is at position 0, matching the scroll listener's
        // show/hide behaviour.
        searchViewModel.searchResultData.value?.let { resultModel ->
            productsCount.isVisible =
                (searchResultRv.layoutManager as GridLayoutManager).findFirstVisibleItemPosition() == 0
            productsCount.text = resources.getQuantityString(
                R.plurals.int_products_count_plural,
                resultModel.totalCount,
                resultModel.totalCount
            )
            filteringView.setAggregations(searchViewModel.selectedAggregations)
        }
    }

    private fun initSkeletonAdapter() {
        skeletonAdapter = ProductsSkeletonAdapter(LayoutType.VERTICAL, 10)
        binding?.searchResultRv?.adapter = skeletonAdapter
    }

    private fun initFilterInterface() {
        binding?.filteringView?.filterViewClickInterface =
            object : FilterHorizontalScrollView.FilterViewClickInterface {
                override fun onFilteringClick() {
                    // Sends the full search state and the filters available in the last result.
                    // The returned selection comes back in onActivityResult with request code 104.
                    startActivityForResult(
                        Intent(
                            requireContext(),
                            FilterActivity::class.java
                        )
                            .putExtra(SEARCH_QUERY, searchViewModel.lastQuery)
                            .putExtra(SELECTED_SORTING, searchViewModel.selectedSorting)
                            .putExtra(SELECTED_DIRECTION, searchViewModel.selectedDirection)
                            .putExtra(SELECTED_FILTERS, searchViewModel.selectedAggregations)
                            .putExtra(
                                AVAILABLE_FILTERS,
                                searchViewModel.searchResultData.value?.aggregations
                            ),
                        104
                    )
                }

                override fun onSortingClick() = onSortingBtnClick()

                override fun onAggregationClick(aggregation: Aggregation) {
                    // Edits one aggregation; its result returns under request code 103.
                    startActivityForResult(
                        Intent(
                            requireContext(),
                            FilterAggregationOptionsSelectingActivity::class.java
                        )
                            .putExtra(AGGREGATION, aggregation),
                        103
                    )
                }

                override fun onPriceClick() {
                    // The dialog gets the current query, sorting, direction and selections, plus
                    // the default price range. An accepted price is applied as a single
                    // aggregation change.
                    FilterPriceDialog.getInstance(
                        searchViewModel.lastQuery,
                        searchViewModel.selectedSorting,
                        searchViewModel.selectedDirection,
                        searchViewModel.selectedAggregations,
                        object : FilterPriceDialog.FilterPriceDialogInterface {
                            override fun onPriceAccepted(aggregation: Aggregation) {
                                applyFilterAndSearch(aggregation)
                            }

                        },
                        searchViewModel.defaultPriceAggregation
                    ).show(childFragmentManager)
                }

                override fun onClearAggregationClick(aggregation: Aggregation) {
                    showProgress()
                    applyFilterAndSearch(aggregation)
                }
            }
    }

    /**
     * Progress is drawn by the parent activity, so it overlays the whole screen, not just this
     * fragment.
     */
    override fun showProgress() = parentActivity.showProgress()

    override fun hideProgress() = parentActivity.hideProgress()

    private fun onSortingBtnClick() {
        // Sorting opens only after a result exists, because the sort fields come from it. The
        // chosen option is stored first, and then the search runs again with no single
        // aggregation.
        searchViewModel.searchResultData.value?.let {
            SortingDialog.getInstance(
                it.sortFields,
                searchViewModel.selectedSorting,
                searchViewModel.selectedDirection
            ) { chosenOption ->
                searchViewModel.applySortingOptions(chosenOption)
                binding?.filteringView?.setSortingType(chosenOption?.label)
                applyFilterAndSearch()
            }.show(childFragmentManager)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 104 replaces all selected aggregations with the returned list, which is null when
        // the extra is missing or of another type. The search then runs with those selections.
        if (resultCode == Activity.RESULT_OK && requestCode == 104) {
            showProgress()
            (data?.getSerializableExtra(SELECTED_FILTERS) as? ArrayList<Aggregation>).let {
                searchViewModel.selectedAggregations = it
            }
            applyFilterAndSearch()
        } else if (resultCode == Activity.RESULT_OK && requestCode == 103) {
            showProgress()
            data?.getSerializableExtra(SELECTED_FILTERS).let {
                applyFilterAndSearch(it as Aggregation)
            }
        }
    }

    /**
     * Clears the grid, and sets the live data to null, which handleProductsUpdate ignores, so the
     * old list is no longer its latest value. With an aggregation, only that one is changed before
     * searching; without one, the search runs with the stored selections.
     */
    private fun applyFilterAndSearch(aggregation: Aggregation? = null) {
        productsAdapter?.clearAllItems()
        productsViewModel.productsUpdatingLiveData.value = null
        showProgress()
        if (aggregation != null) {
            searchViewModel.applyAggregationChange(aggregation)
        } else {
            searchViewModel.applyFilterAndSearch()
        }
    }

    /**
     * Progress shows until productsViewModel emits the updated list, whose handler hides it.
     */
    private fun addToCart(product: NewProductModel) {
        showProgress()
        productsViewModel.addToCart(product)
    }

    private fun removeFromCard(product: NewProductModel) {
        showProgress()
        productsViewModel.removeFromCard(product)
    }

    private fun favorite(product: NewProductModel) {
        // Guests get a dialog offering to sign in, and nothing is marked as favourite. Signed-in
        // users toggle the favourite through productsViewModel.
        if (!productsViewModel.isAuthenticated()) GuestAuthorizationDialog.getInstance {
            startActivity(
                Intent(
                    requireActivity(),
                    UserAuthorizationActivity::class.java
                )
            )
        }.show(childFragmentManager)
        else productsViewModel.favorite(product)
    }

    /**
     * Only the product id is passed on; the product screen loads the rest itself.
     */
    private fun openProduct(product: NewProductModel) {
        startActivity(
            ProductActivity.getIntent(
                requireContext(),
                product.id
            )
        )
    }

    /**
     * Shows the same not-available toast on the root view whichever product was tapped.
     */
    private fun onUnavailableClicked(products: NewProductModel) {
        binding?.let {
            it.root.customToast(
                R.string.product_not_available
            ).show()
        }
    }

    /**
     * Passes the message id, the live data and the binding to showCartToast, which shows the cart
     * toast.
     */
    private fun showToast(@StringRes cartToast: Int?) {
        productsViewModel.toastLiveData.showCartToast(binding, cartToast)
    }

    /**
     * Keys for this fragment's arguments and for the extras sent to and returned from the filter
     * screens. SEARCH_QUERY is read from the arguments and also sent to FilterActivity.
     */
    companion object {
        const val DEFAULT_PRICE_AGGREGATION = "price_aggregation"
        const val AGGREGATION = "aggregation"
        const val SEARCH_QUERY = "search query"
        const val SELECTED_FILTERS = "selected filters"
        const val SELECTED_DIRECTION = "selected direction"
        const val SELECTED_SORTING = "selected sorting"
        const val AVAILABLE_FILTERS = "available filters"
    }
}
