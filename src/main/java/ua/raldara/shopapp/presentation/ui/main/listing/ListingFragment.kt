/*
 * Shows a category's products as a grid or a list, with subcategory chips, a filter and sorting
 * bar, paging on scroll, and cart and favorite actions. ListingViewModel supplies the product
 * list, subcategories, title, layout style and cart toasts. SearchViewModel holds the selected
 * aggregations and sorting and runs the searches and paging. Each search result arrives in
 * handleSearchResult, goes to ListingViewModel.addProductsToResultList, and the list it publishes
 * comes back through productsUpdatingLiveData to showProductsResult. While a search runs, the
 * RecyclerView shows a skeleton adapter, which hideProgress swaps back for the products adapter.
 */
package ua.raldara.shopapp.presentation.ui.main.listing

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.inject
import ua.raldara.core.exception.Failure
import ua.raldara.core.extention.failure
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.NavGraphCatalogDirections
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.data.network.models.search_and_filter.Aggregation
import ua.raldara.shopapp.data.network.models.search_and_filter.AggregationsList
import ua.raldara.shopapp.data.network.models.search_and_filter.FilterOption
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.databinding.ListingScreenBinding
import ua.raldara.shopapp.presentation.adapters.LayoutType
import ua.raldara.shopapp.presentation.adapters.ProductsAdapter
import ua.raldara.shopapp.presentation.adapters.ProductsSkeletonAdapter
import ua.raldara.shopapp.presentation.adapters.SimpleCategoriesAdapter
import ua.raldara.shopapp.presentation.model.catalog.CatalogFilterItemGroupModel
import ua.raldara.shopapp.presentation.model.items.NewProductModel
import ua.raldara.shopapp.presentation.model.products.ProductsListModel
import ua.raldara.shopapp.presentation.ui.authorization.GuestAuthorizationDialog
import ua.raldara.shopapp.presentation.ui.authorization.UserAuthorizationActivity
import ua.raldara.shopapp.presentation.ui.main.MainActivity
import ua.raldara.shopapp.presentation.ui.main.filter.FilterActivity
import ua.raldara.shopapp.presentation.ui.main.search.SearchViewModel
import ua.raldara.shopapp.presentation.ui.main.search.SortingDialog
import ua.raldara.shopapp.presentation.ui.no_connection.NoConnectionActivity
import ua.raldara.shopapp.presentation.ui.product.ProductActivity
import ua.raldara.shopapp.tools.AdvancedMenuFilterParser
import ua.raldara.shopapp.tools.customToast
import ua.raldara.shopapp.tools.FullscreenProgressDialogDelegate
import ua.raldara.shopapp.tools.FullscreenProgressDialogDelegateImpl
import ua.raldara.shopapp.tools.setMixedSpanLookup
import ua.raldara.shopapp.tools.showCartToast
import ua.raldara.shopapp.tools.app_extensions.prefetchProductImages
import ua.raldara.shopapp.tools.decorator.HorizontalMarginItemDecoration
import ua.raldara.shopapp.tools.decorator.VerticalMarginItemDecoration
import ua.raldara.shopapp.view.filter.FilterHorizontalScrollView

/**
 * The delegate supplies the fullscreen progress dialog used by showLoader and hideLoader. The
 * no-argument showProgress and hideProgress overrides below switch between the skeleton and the
 * products adapter instead.
 */
class ListingFragment :
    BaseShopAppFragment<ListingScreenBinding>(),
    FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl() {
    internal lateinit var productsAdapter: ProductsAdapter
    /**
     * viewModels() scopes both view models to this fragment, so each listing on the back stack
     * keeps its own search, sorting and filter state.
     */
    internal val viewModel: ListingViewModel by viewModels()
    internal val searchViewModel: SearchViewModel by viewModels()
    private val appPreferences: AppPreferences by inject()
    private val args: ListingFragmentArgs by navArgs()
    private lateinit var categoriesAdapter: SimpleCategoriesAdapter
    /**
     * Last sorting applied here; it is handed on when navigating to a subcategory listing so the
     * child listing opens with the same order.
     */
    private var currentSortingOption: FilterOption? = null

    private lateinit var skeletonAdapter: ProductsSkeletonAdapter

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ListingScreenBinding.inflate(inflater)
    }

    /**
     * FilterActivity returns the whole filter selection under "selected filters". A missing or
     * mistyped extra becomes null through the safe cast, which replaces the previous selection
     * before the search reruns.
     */
    private val productFilterLauncher =
        createStartActivityFoResultLauncher {
            searchViewModel.selectedAggregations =
                it?.getSerializableExtra("selected filters") as? ArrayList<Aggregation>
            applyFilterAndSearch()
        }

    /**
     * This result carries one Aggregation, which is applied as a single change rather than
     * replacing the whole selection.
     */
    private val productAggregationLauncher =
        createStartActivityFoResultLauncher {
            val aggregation = it?.getSerializableExtra("selected filters") as Aggregation
            applyFilterAndSearch(aggregation)
        }

    /**
     * Runs whatever result NoConnectionActivity returns with. The initial filtering step does
     * nothing if products are already in the adapter.
     */
    private val noConnectionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.loadData()
            applyInitialFilteringAndCategory()
        }

    /**
     * Throws IllegalStateException when there is no binding or the RecyclerView has no layout
     * manager yet, so callers need setupLayout to have run.
     */
    private fun getLayoutManager(): GridLayoutManager =
        binding?.products
            ?.layoutManager as GridLayoutManager?
            ?: throw IllegalStateException("No binding")

    /**
     * The adapters are created before the observers are registered because showProductsResult,
     * showSubcategories and updateProductsLayout all use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initCategoriesAdapter()
        initProductsAdapter()
        initSkeletonAdapter()
        with(viewModel) {
            observe(productsUpdatingLiveData, ::showProductsResult)
            observe(subcategoriesLiveData, ::showSubcategories)
            observe(titleLiveData, ::updateTitle)
            observe(listStyleLiveData, ::updateProductsLayout)
            observe(this.toastLiveData, ::showCartToast)
            failure(failure, ::processError)
        }
        failure(searchViewModel.failure, ::processError)
        observe(searchViewModel.searchResultData, ::handleSearchResult)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so this observation ends with the view rather than the
        // fragment.
        searchViewModel.shopChangedLiveData.observe(viewLifecycleOwner, Observer(::handleShopChanged))
    }

    internal fun handleShopChanged(shopId: String?) {
        if (shopId != null) {
            applyFilterAndSearch()
        }
    }

    /**
     * Ten placeholder cells. The orientation follows the current list style: "list" gives
     * HORIZONTAL, and any other value, including null, gives VERTICAL.
     */
    private fun initSkeletonAdapter() {
        skeletonAdapter = ProductsSkeletonAdapter(
            getAdapterOrientation(viewModel.listStyleLiveData.value == "list"),
            10,
        )
    }

    private fun initProductsAdapter() {
        productsAdapter =
            ProductsAdapter().apply {
                onProductClicked = { product ->
                    startActivity(ProductActivity.getIntent(requireContext(), product.id))
                }
                binding?.let { screenBinding ->
                    onUnavailableCartClicked = {
                        screenBinding.root.customToast(R.string.product_not_available).show()
                    }
                }
                // The cart button and the plus button both go through addToCart, so both show the
                // loader before the request.
                onCartClicked = ::addToCart
                onFavoriteClicked = ::favorite
                onPlusClicked = ::addToCart
                onMinusClicked = ::removeFromCart
                onUnavailableCartClicked = ::onUnavailableClicked
                isBigCells = true
            }
        // RecyclerView accepts setHasStableIds only before the adapter has observers, which is why
        // it is set here, before setupLayout attaches the adapter.
        productsAdapter.setHasStableIds(true)
    }

    private fun initCategoriesAdapter() {
        categoriesAdapter =
            SimpleCategoriesAdapter(emptyList()) {
                // Copies the current selection so that removing and adding entries for the child
                // listing leaves the view model's list untouched.
                val aggregations = ArrayList(searchViewModel.selectedAggregations ?: arrayListOf())
                aggregations.removeAll { filter -> CHILD_CATEGORIES_LIST_LISTING_REMOVE_PREDICATE(filter) }
                aggregations.addAll(
                    AdvancedMenuFilterParser.parseFilter(
                        it.filters,
                        it.title,
                    ).aggregations ?: arrayListOf(),
                )
                // Opens a new listing for the clicked subcategory, carrying over the current
                // sorting and the combined aggregations. it.id.toInt() expects a numeric id.
                findNavController().navigate(
                    NavGraphCatalogDirections.catalogShowListing(
                        it.id,
                        it.title,
                        it.type,
                        it.id.toInt(),
                        currentSortingOption,
                        AggregationsList(aggregations),
                    ),
                )
            }
    }

    /**
     * A null list is ignored; applyFilterAndSearch sets null to clear old results. An empty list
     * shows the empty state and skips the adapter update.
     */
    internal fun showProductsResult(newProduct: List<NewProductModel>?) {
        newProduct ?: return
        if (newProduct.isEmpty()) {
            hideProgress()
            binding?.emptyStateLayout?.visibility = View.VISIBLE
            return
        } else {
            binding?.emptyStateLayout?.visibility = View.GONE
        }
        binding?.products?.run {
            // Holds the layout manager's saved scroll state, not the manager. Restoring it after
            // replaceItems keeps the scroll position when a new page is appended.
            val layoutManager = layoutManager?.onSaveInstanceState()
            productsAdapter.removeLoadingFooter()
            productsAdapter.replaceItems(newProduct)
            if (layoutManager != null) {
                this.layoutManager?.onRestoreInstanceState(layoutManager)
            }
        }
        prefetchProductImages(newProduct)

        // Keeps the filter bar's chips and sorting label in line with what SearchViewModel
        // actually searched with.
        binding?.filters?.setAggregations(searchViewModel.selectedAggregations)
        binding?.filters?.setSortingType(searchViewModel.selectedSortingOption?.label)
        hideProgress()
    }

    /**
     * A null result sets the count text to null, clearing it. The result, null included, is still
     * forwarded so the view model can update its list.
     */
    internal fun handleSearchResult(productsListModel: ProductsListModel?) {
        binding?.productsCount?.text =
            productsListModel?.let { searchResult ->
                resources.getQuantityString(
                    R.plurals.int_products_count_plural,
                    searchResult.totalCount,
                    searchResult.totalCount,
                )
            }
        viewModel.addProductsToResultList(productsListModel)
    }

    /**
     * The null and zero-count checks keep a repeated call from adding a second categories
     * decoration, adapter or layout manager.
     */
    override fun ListingScreenBinding.setupLayout() {
        binding?.apply {
            // Temporary title from the "name" argument; titleLiveData may replace it through
            // updateTitle.
            this.title.text = arguments?.getString("name") ?: ""
            // Fills the count straight away when a search result already exists, for example after
            // the view is recreated.
            productsCount.text =
                searchViewModel.searchResultData.value?.let { searchResult ->
                    resources.getQuantityString(
                        R.plurals.int_products_count_plural,
                        searchResult.totalCount,
                        searchResult.totalCount,
                    )
                }
            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
            toolbar.setOnMenuItemClickListener {
                onToolbarMenuClicked(it)
                // Returning true marks every menu click as consumed.
                true
            }
            // Search is a tab of MainActivity; a listing a landing opened in LandingActivity has none.
            toolbar.menu.findItem(R.id.search).isVisible = parentActivity is MainActivity
            if (categories.itemDecorationCount == 0) {
                categories.addItemDecoration(
                    HorizontalMarginItemDecoration(
                        resources.getDimension(R.dimen.normal_4dp),
                    ),
                )
            }
            if (categories.adapter == null) {
                categories.adapter = categoriesAdapter
            }
            if (products.layoutManager == null) {
                // Span count starts at 1 when the adapter is already full width and at 2
                // otherwise. updateProductsLayout changes it later.
                products.layoutManager =
                    GridLayoutManager(
                        requireContext(),
                        if (productsAdapter.isFullWidth) 1 else 2,
                    )
            }
            setupAdaptersForProductsRecycler()
            products.addItemDecoration(HorizontalMarginItemDecoration(4f, applyForLast = true))
            products.addItemDecoration(VerticalMarginItemDecoration(4f, applyForLast = true))
            filters.filterViewClickInterface =
                object : FilterHorizontalScrollView.FilterViewClickInterface {
                    // Only the filtering and sorting buttons act on this screen; clicks on an
                    // aggregation chip, on its clear button and on price do nothing.
                    override fun onAggregationClick(aggregation: Aggregation) = Unit

                    override fun onClearAggregationClick(aggregation: Aggregation) = Unit

                    override fun onFilteringClick() {
                        onFilteringBtnClick()
                    }

                    override fun onPriceClick() = Unit

                    override fun onSortingClick() {
                        this@ListingFragment.onSortingBtnClick()
                    }
                }
            // A sorting choice kept in the view model wins over the navigation argument, so a
            // choice made on this screen survives view recreation.
            currentSortingOption = searchViewModel.selectedSortingOption ?: args.sortingOption
            applySortingOption(currentSortingOption)

            // Reruns the current search; hideProgress stops the refresh indicator when results or
            // an empty list arrive.
            swipeRefresh.setOnRefreshListener {
                applyFilterAndSearch()
            }
        }
        applyInitialFilteringAndCategory()
    }

    /**
     * Runs only while the products adapter is empty, so coming back to a listing that already has
     * products does not restart the search.
     */
    private fun applyInitialFilteringAndCategory() {
        if (productsAdapter.itemCount == 0) {
            val aggregations =
                (arguments?.getSerializable("selectedAggregations") as? AggregationsList)
                    ?.aggregations ?: arrayListOf()
            // The category id comes first from a "category_id" aggregation, as the integer value
            // of its first selected option, and otherwise from the "categoryId" argument.
            // Bundle.getInt returns 0 for a missing key, so only an explicit -1 or missing
            // arguments skip the category step.
            val catIdFromAggregations =
                aggregations
                    .getSelectedCategory()
                    ?.value
                    ?.toIntOrNull()
            val parsedId: Int? =
                catIdFromAggregations ?: arguments?.getInt("categoryId")
            // Example: with a category_id option "42", subcategories of 42 are loaded, entries
            // matching the predicate are removed, and one "select" aggregation is added with "42"
            // as its only option and its selection.
            if (parsedId != null && parsedId != -1) {
                viewModel.loadSubcategories(parsedId)
                aggregations.removeAll { filter -> INITIAL_LISTING_CATEGORY_REMOVE_PREDICATE(filter) }
                val selectedOptions =
                    listOf(
                        FilterOption(
                            value = parsedId.toString(),
                        ),
                    )
                aggregations.add(
                    Aggregation(
                        attribute_code = "category_id",
                        selectedOptions = selectedOptions,
                        type = "select",
                        options = selectedOptions,
                    ),
                )
            }
            // The selection is stored and searched even when no category was found.
            searchViewModel.selectedAggregations = aggregations
            applyFilterAndSearch()
        }
    }

    /**
     * Takes the first selected option of the first "category_id" aggregation, or null when there
     * is none.
     */
    private fun List<Aggregation>.getSelectedCategory(): FilterOption? {
        return this.find { it.attribute_code == "category_id" }
            ?.selectedOptions
            ?.firstOrNull()
    }

    /**
     * FilterActivity receives the query, sorting field and direction, the current selection, the
     * aggregations available in the last result and the default price aggregation. Its result
     * comes back through productFilterLauncher.
     */
    private fun onFilteringBtnClick() {
        productFilterLauncher.launch(
            Intent(requireContext(), FilterActivity::class.java)
                .putExtra("search query", searchViewModel.lastQuery)
                .putExtra("selected sorting", searchViewModel.selectedSorting)
                .putExtra("selected direction", searchViewModel.selectedDirection)
                .putExtra(
                    "selected filters",
                    searchViewModel.selectedAggregations,
                )
                .putExtra(
                    "available filters",
                    searchViewModel.searchResultData.value?.aggregations,
                )
                .putExtra("price_aggregation", searchViewModel.defaultPriceAggregation),
        )
    }

    private fun setupAdaptersForProductsRecycler() {
        binding?.products?.apply {
            // The adapter and scroll listener are attached once. The skeleton goes in first when
            // no products are loaded yet.
            if (this.adapter == null) {
                this.adapter = if (productsAdapter.itemCount == 0) skeletonAdapter else productsAdapter

                // Captures the layout manager present when the listener is added.
                val layoutManager = layoutManager
                // Requests the next page once the end of the product list is reached
                addOnScrollListener(
                    object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(
                            recyclerView: RecyclerView,
                            dx: Int,
                            dy: Int,
                        ) {
                            super.onScrolled(recyclerView, dx, dy)
                            val lastVisiblePosition =
                                (layoutManager as? GridLayoutManager)?.findLastVisibleItemPosition() ?: return
                            // A page is requested only when scrolling down, with the real adapter
                            // attached and no footer pending, and the last visible position at or
                            // past the last item. Example: with 20 items, position 19 triggers it.
                            // The footer blocks repeat requests until results or an error remove
                            // it.
                            if (dy > 0 &&
                                adapter === productsAdapter &&
                                !productsAdapter.isLoadingAdded &&
                                lastVisiblePosition >= productsAdapter.itemCount - 1
                            ) {
                                productsAdapter.addLoadingFooter()
                                searchViewModel.loadNextPage()
                            }
                        }
                    },
                )
            }
            setMixedSpanLookup()
        }
    }

    /**
     * The search item is visible only when the parent is MainActivity (see setupLayout), which is
     * what the cast relies on.
     */
    private fun onToolbarMenuClicked(menuItemId: MenuItem) {
        if (menuItemId.itemId == R.id.search) {
            (parentActivity as MainActivity).navigateToTab(R.id.nav_graph_search)
        }
    }

    private fun onSortingBtnClick() {
        // Does nothing until a search result exists, because the dialog's sort fields come from
        // it. A chosen option is stored and then searched.
        searchViewModel.searchResultData.value?.let { searchResult ->
            SortingDialog
                .getInstance(
                    sortingFields = searchResult.sortFields,
                    selectedOption = searchViewModel.selectedSorting,
                    selectedDirection = searchViewModel.selectedDirection,
                ) {
                    applySortingOption(it)
                    applyFilterAndSearch()
                }.show(childFragmentManager)
        }
    }

    /**
     * Keeps the fragment field, the view model and the filter bar label on the same sorting
     * option.
     */
    private fun applySortingOption(option: FilterOption?) {
        currentSortingOption = option
        searchViewModel.applySortingOptions(option)
        binding?.filters?.setSortingType(option?.label)
    }

    internal fun onUnavailableClicked(product: NewProductModel) {
        binding?.root?.customToast(R.string.product_not_available)?.show()
    }

    /**
     * The skeleton stands in as the progress indicator for the list.
     */
    override fun showProgress() {
        binding?.products?.adapter = skeletonAdapter
    }

    /**
     * Dismisses the fullscreen loader and the refresh indicator. The adapter is reassigned only
     * when it differs, so the list is not re-attached needlessly.
     */
    override fun hideProgress() {
        hideLoader()
        binding?.swipeRefresh?.isRefreshing = false
        if (binding?.products?.adapter !== productsAdapter) {
            binding?.products?.adapter = productsAdapter
        }
    }

    /**
     * Fullscreen dialog for cart actions; hideProgress dismisses it as well.
     */
    fun showLoader() {
        showProgress(childFragmentManager)
    }

    fun hideLoader() {
        dismissProgress()
    }

    /**
     * A network failure before any data has loaded opens the no-connection screen. Both failure
     * values are then reset to null, which this method ignores, so the same failure is not handled
     * twice. In every other case the base handler takes over.
     */
    override fun processError(failure: Failure?) {
        failure ?: return
        if (failure is Failure.NetworkConnection &&
            !viewModel.isLoaded()
        ) {
            noConnectionLauncher.launch(Intent(requireContext(), NoConnectionActivity::class.java))
            viewModel.failure.postValue(null)
            searchViewModel.failure.postValue(null)
        } else {
            super.processError(failure)
        }
        // On any error the loading footer is removed, so the scroll listener can request the page
        // again.
        productsAdapter.resetAnimation()
        if (productsAdapter.isLoadingAdded) {
            productsAdapter.removeLoadingFooter()
        }
    }

    internal fun showSubcategories(subcategories: List<CatalogFilterItemGroupModel>?) {
        // A null list leaves the current chips in place.
        subcategories ?: return
        categoriesAdapter.replaceItems(subcategories)
    }

    /**
     * Shows the skeleton and empties the adapter before searching, which also lets
     * applyInitialFilteringAndCategory run again. Resetting productsUpdatingLiveData to null stops
     * stale results from being shown again. Passing one aggregation applies it as a change;
     * otherwise the current selection is searched.
     */
    private fun applyFilterAndSearch(aggregation: Aggregation? = null) {
        showProgress()
        productsAdapter.clearAllItems()
        viewModel.productsUpdatingLiveData.value = null
        aggregation?.let {
            searchViewModel.applyAggregationChange(aggregation)
        } ?: searchViewModel.applyFilterAndSearch()
    }

    // region view model actions
    internal fun updateTitle(title: String?) {
        // A null title keeps the one already shown.
        title?.run {
            binding?.title?.text = title
        }
    }

    /**
     * "list" gives one column with horizontal, full-width cards; any other style gives two columns
     * of vertical cards. Both adapters rebind all their items so existing cells redraw.
     * getLayoutManager needs the view to be set up.
     */
    internal fun updateProductsLayout(style: String?) {
        val isLayoutOrientationHorizontal = style == "list"
        updateMenuLayoutIcon(isLayoutOrientationHorizontal)
        val spanCount = if (isLayoutOrientationHorizontal) 1 else 2
        getLayoutManager().spanCount = spanCount
        productsAdapter.setOrientation(getAdapterOrientation(isLayoutOrientationHorizontal))
        productsAdapter.isFullWidth = isLayoutOrientationHorizontal
        productsAdapter.notifyItemRangeChanged(0, productsAdapter.itemCount)
        skeletonAdapter.setOrientation(getAdapterOrientation(isLayoutOrientationHorizontal))
        skeletonAdapter.notifyItemRangeChanged(0, skeletonAdapter.itemCount)
    }

    private fun getAdapterOrientation(isLayoutOrientationHorizontal: Boolean) =
        if (isLayoutOrientationHorizontal) {
            LayoutType.HORIZONTAL
        } else {
            LayoutType.VERTICAL
        }

    private fun updateMenuLayoutIcon(isListStyle: Boolean) {
    }

    internal fun favorite(product: NewProductModel) {
        // A null or blank token counts as a guest, who is offered sign-in instead of the favorite
        // request.
        val token = appPreferences.token
        if (token.isNullOrBlank()) {
            GuestAuthorizationDialog
                .getInstance {
                    startActivity(Intent(requireActivity(), UserAuthorizationActivity::class.java))
                }
                .show(childFragmentManager)
        } else {
            viewModel.favorite(product)
        }
    }

    /**
     * The loader covers the screen while the cart request runs.
     */
    internal fun addToCart(product: NewProductModel) {
        showLoader()
        viewModel.addToCart(product)
    }

    internal fun removeFromCart(product: NewProductModel) {
        showLoader()
        viewModel.removeFromCard(product)
    }

    /**
     * Toast display is handed to the toastLiveData extension together with the current binding.
     */
    internal fun showCartToast(stringResId: Int?) {
        viewModel.toastLiveData.showCartToast(binding, stringResId)
    }
    // endregion
}
