/*
 * Runs the catalog screen, which shows a category strip and a filter list for the chosen category.
 * Both lists start with skeleton adapters. showCategories and showFilters replace those adapters
 * with real ones each time the view model's LiveData emits. Taps on categories, filters or the
 * category button parse the item's filters into aggregations, then navigate to the listing screen.
 * Errors go through processError, and a network failure before any data has loaded opens a
 * no-connection activity whose return triggers a reload. The search bar cannot be edited here;
 * touching it switches to the search tab.
 */
package ua.raldara.shopapp.presentation.ui.main.catalog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import ua.raldara.core.exception.Failure
import ua.raldara.core.extention.failure
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.core.extensions.gone
import ua.raldara.shopapp.core.extensions.visible
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.data.network.models.search_and_filter.Aggregation
import ua.raldara.shopapp.data.network.models.search_and_filter.AggregationsList
import ua.raldara.shopapp.databinding.CatalogFragmentBinding
import ua.raldara.shopapp.presentation.adapters.CatalogCategoriesAdapter
import ua.raldara.shopapp.presentation.adapters.CatalogFiltersAdapter
import ua.raldara.shopapp.presentation.adapters.SkeletonAdapter
import ua.raldara.shopapp.presentation.model.catalog.CatalogCategoryModel
import ua.raldara.shopapp.presentation.model.catalog.CatalogFilterItemGroupModel
import ua.raldara.shopapp.presentation.model.catalog.CatalogType
import ua.raldara.shopapp.presentation.ui.main.MainActivity
import ua.raldara.shopapp.presentation.ui.no_connection.NoConnectionActivity
import ua.raldara.shopapp.tools.decorator.VerticalItemDecoration

class CatalogFragment : BaseShopAppFragment<CatalogFragmentBinding>() {

    companion object {
        /**
         * Passed as the third argument to CatalogFiltersAdapter in showFilters, with FILTERS_LIMIT
         * as the second.
         */
        private const val OPEN_FILTER_ITEMS = 0
        private const val FILTERS_LIMIT = 5
    }

    /**
     * Scoped to the nav_graph_catalog back stack entry, so selectedCategory, isLoaded and loaded
     * data stay shared while the user moves between destinations of that graph.
     */
    private val viewModel: CatalogViewModel by navGraphViewModels(R.id.nav_graph_catalog)

    /**
     * Registered as a field initializer because launchers must be registered before the fragment
     * starts. The callback ignores the result code and always reloads.
     */
    private val noConnectionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.loadData()
        }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = CatalogFragmentBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        failure(viewModel.failure, ::processError)
        observe(viewModel.categoriesLiveData, ::showCategories)
        observe(viewModel.filtersLiveData, ::showFilters)
    }

    /**
     * Both lists show 10 placeholder rows until the first categories and filters arrive.
     */
    override fun CatalogFragmentBinding.setupLayout() {

        setupSearch()

        binding?.categories?.addItemDecoration(
            VerticalItemDecoration(resources.getDimension(R.dimen.normal_8dp), false)
        )
        binding?.categories?.adapter = SkeletonAdapter(
            R.layout.skeleton_category_layout,
            10
        )
        binding?.filters?.adapter = SkeletonAdapter(
            R.layout.skeleton_catalog_filter_layout,
            10
        )
        binding?.filters?.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        // Does nothing unless a category is selected and its filters hold a category_id
        // aggregation with at least one selected option. The option value is also passed through
        // toInt, so it must be an integer string.
        binding?.categoryBtn?.onSingleClick {
            viewModel.selectedCategory?.let {

                val categoryAggregation = viewModel.parseFilter(it.filters).getCategoryAggregation()
                val categoryId = categoryAggregation?.getId()
                categoryId?.let { id ->
                    findNavController().navigate(
                        CatalogFragmentDirections.catalogShowListing(
                            id,
                            it.name ?: "",
                            CatalogType.CATEGORY,
                            id.toInt(),
                            null,
                            selectedAggregations = viewModel.parseFilter(it.filters)
                        )
                    )
                }
            }
        }
        // The refresh spinner is stopped by hideProgress, which every data or error callback
        // calls.
        binding?.swipeRefresh?.setOnRefreshListener {
            viewModel.loadData()
        }
    }

    /**
     * Returns null when aggregations is null or no entry has attribute_code category_id; with
     * several matches, the first is used.
     */
    fun AggregationsList.getCategoryAggregation(): Aggregation? =
        aggregations?.firstOrNull { it.attribute_code == "category_id" }

    /**
     * Only the first selected option is read. Null is returned if there are no selected options,
     * including when the list is empty.
     */
    fun Aggregation.getId(): String? = selectedOptions?.firstOrNull()?.value

    /**
     * Only an OK result for request code 102 is handled; its extras become the search result
     * fragment's arguments. Any other code or result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            resultCode == Activity.RESULT_OK && requestCode == 102 -> {
                findNavController().navigate(
                    R.id.searchResultFragment,
                    data?.extras
                )
            }
        }
    }

    /**
     * hideProgress runs first so the spinner stops even for a null failure. A network failure
     * after data has loaded is left to the base handling instead of the blocking screen.
     */
    override fun processError(failure: Failure?) {
        hideProgress()
        when {
            failure == null -> return

            failure is Failure.NetworkConnection && !viewModel.isLoaded -> {
                // Nothing loaded yet: show the no-connection screen
                noConnectionLauncher.launch(
                    Intent(
                        requireContext(),
                        NoConnectionActivity::class.java
                    )
                )
            }

            else -> super.processError(failure)
        }
        // LiveData replays its last value to new observers, so clearing it stops a recreated view
        // from handling the same failure again. The resulting null emission returns at the first
        // branch without posting again.
        viewModel.failure.postValue(null)
    }

    override fun hideProgress() {
        binding?.swipeRefresh?.isRefreshing = false
    }

    /**
     * The field is non-focusable so no keyboard opens. The touch listener consumes every event by
     * returning true, and only ACTION_UP opens search, so a single tap switches tabs once.
     */
    private fun setupSearch() {
        binding?.search?.root?.onSingleClick {
            openSearchScreen()
        }
        binding?.search?.searchEt?.isFocusable = false
        binding?.search?.searchEt?.isFocusableInTouchMode = false
        binding?.search?.searchEt?.isClickable = false
        binding?.search?.searchEt?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                openSearchScreen()
            }
            return@setOnTouchListener true
        }
        // hides the clear button
        binding?.search?.clearBtn?.visibility = View.GONE
    }

    /**
     * The cast throws if the fragment is hosted by any activity other than MainActivity.
     */
    private fun openSearchScreen() {
        (parentActivity as MainActivity).navigateToTab(R.id.nav_graph_search)
    }

    /**
     * A null list is ignored apart from stopping the spinner.
     */
    private fun showCategories(categories: List<CatalogCategoryModel>?) {
        hideProgress()
        categories?.let {
            // The button shows the view model's selected category if there is one, otherwise the
            // first category. An empty list with no selection leaves the text null.
            val categoryName = if (viewModel.selectedCategory != null) {
                viewModel.selectedCategory?.name
            } else {
                it.firstOrNull()?.name
            }
            binding?.categoryBtn?.text = categoryName

            binding?.categories?.adapter =
                CatalogCategoriesAdapter(it, true) { selectedValue ->
                    if (selectedValue.isSpecial) {
                        // Special categories skip filter loading and open an advanced listing with
                        // an empty id and category id -1.
                        findNavController().navigate(
                            CatalogFragmentDirections.catalogShowListing(
                                "",
                                selectedValue.name ?: "",
                                CatalogType.ADVANCED,
                                -1,
                                null,
                                selectedAggregations = viewModel.parseFilter(selectedValue.filters)
                            )
                        )
                    } else {
                        // The skeleton row count follows the category's childrenCount, falling
                        // back to 10, until filtersLiveData emits and showFilters replaces the
                        // adapter.
                        binding?.filters?.adapter = SkeletonAdapter(
                            R.layout.skeleton_catalog_filter_layout,
                            selectedValue.childrenCount ?: 10
                        )
                        binding?.categoryBtn?.text = selectedValue.name
                        viewModel.loadFilters(selectedValue)
                    }
                }.apply {
                    // Gives -1 when nothing is selected or no category id matches the selection.
                    selectedIndex = it.indexOfFirst { category -> viewModel.selectedCategory?.id == category.id }
                }
        }
    }

    /**
     * The first filters emission swaps the category button skeleton for the real button.
     */
    private fun showFilters(filters: List<CatalogFilterItemGroupModel>?) {
        hideProgress()
        filters?.let {
            binding?.categoryBtnSkeleton?.gone()
            binding?.categoryBtn?.visible()

            binding?.filters?.adapter = CatalogFiltersAdapter(
                it,
                FILTERS_LIMIT,
                OPEN_FILTER_ITEMS
            ).apply {

                // Inside this lambda, it is the footer callback's argument, not the filter list.
                // Its title, type and filters drive the navigation, and nothing happens if no
                // category id can be read.
                onFooterClicked = {
                    val categoryAggregation =
                        viewModel.parseFilter(it.filters).getCategoryAggregation()
                    val categoryId = categoryAggregation?.getId()
                    categoryId?.let { id ->
                        findNavController().navigate(
                            CatalogFragmentDirections.catalogShowListing(
                                id,
                                name = it.title,
                                type = it.type,
                                categoryId = id.toInt(),
                                null,
                                selectedAggregations = viewModel.parseFilter(it.filters)
                            )
                        )
                    }
                }

                onItemClicked = { item ->
                    val categoryAggregation =
                        viewModel.parseFilter(item.filters).getCategoryAggregation()
                    val categoryId = categoryAggregation?.getId()
                    categoryId?.let { id ->
                        findNavController().navigate(
                            CatalogFragmentDirections.catalogShowListing(
                                id,
                                name = item.title,
                                type = item.type,
                                categoryId = if (item.type == CatalogType.FILTER) {
                                    // For FILTER items the listing keeps the currently selected
                                    // category, or -1 if none, instead of the id parsed from the
                                    // item. Other types use that parsed id as an integer.
                                    viewModel.selectedCategory?.id ?: -1
                                } else {
                                    id.toInt()
                                },
                                null,
                                selectedAggregations = viewModel.parseFilter(item.filters)
                            )
                        )
                    }
                }
            }
        }
    }
}
