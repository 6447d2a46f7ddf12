/*
 * Runs a filter screen for a product search. It copies the query, sorting, direction, selected
 * filters and default price aggregation from the launching intent into SearchViewModel, then
 * starts a search. Each search result's aggregations are handed back to the view model, which
 * emits them to handleAggregations. That method builds or refreshes one filter view per
 * aggregation, keyed by its attribute_code tag. Every user change shows the progress overlay and
 * calls applyAggregationChange, and the overlay is hidden only in handleAggregations. Accepting
 * the screen returns selectedAggregations under "selected filters".
 */
package ua.raldara.shopapp.presentation.ui.main.filter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.forEach
import ua.raldara.core.extention.failure
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppActivity
import ua.raldara.shopapp.core.extensions.gone
import ua.raldara.shopapp.core.extensions.setVisibleOrGone
import ua.raldara.shopapp.core.extensions.visible
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.data.network.models.search_and_filter.Aggregation
import ua.raldara.shopapp.databinding.FiltersScreenLayoutBinding
import ua.raldara.shopapp.presentation.model.products.ProductsListModel
import ua.raldara.shopapp.presentation.ui.main.search.SearchViewModel
import ua.raldara.shopapp.view.filter.FilterSwitcher
import ua.raldara.shopapp.view.filter.PriceRangePicker
import ua.raldara.shopapp.view.filter.SelectingFilterView

class FilterActivity : BaseShopAppActivity<FiltersScreenLayoutBinding>() {

    private val searchViewModel by viewModels<SearchViewModel>()

    /**
     * The options screen returns one edited Aggregation under "selected filters". It goes to the
     * view model the same way as a change made on this screen.
     */
    private val optionsSelectingLauncher = createStartActivityFoResultLauncher {
        showProgress()
        val aggregation = it?.getSerializableExtra("selected filters") as Aggregation
        searchViewModel.applyAggregationChange(aggregation)
    }


    override fun initViewBinding(inflater: LayoutInflater) {
        binding = FiltersScreenLayoutBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchViewModel.apply {
            // The observers are registered before applyFilterAndSearch runs below, so its first
            // results reach the handlers.
            failure(failure, ::handleFailure)
            observe(aggregationsLiveData, ::handleAggregations)
            observe(searchResultData, ::handleSearchResult)
            observe(counterLiveData, ::handleCounterResult)
        }

        binding?.apply {
            backArrow.onSingleClick {
                onBackPressed()
            }
            acceptFilterBtn.onSingleClick {
                // selectedAggregations stays null if the intent carried no list and nothing has
                // set it since.
                setResult(RESULT_OK, Intent().putExtra("selected filters", searchViewModel.selectedAggregations))
                finish()
            }
        }
        intent.apply {
            // A missing query becomes an empty string. Sorting and direction stay null when
            // absent.
            searchViewModel.lastQuery = getStringExtra("search query") ?: ""
            searchViewModel.selectedSorting = getStringExtra("selected sorting")
            searchViewModel.selectedDirection = getStringExtra("selected direction")
            // The safe casts turn an absent or wrongly typed extra into null instead of throwing.
            searchViewModel.selectedAggregations = getSerializableExtra("selected filters") as? ArrayList<Aggregation>
            searchViewModel.defaultPriceAggregation = getSerializableExtra("price_aggregation") as? Aggregation
        }
        // handleAggregations hides this overlay once the first aggregations arrive.
        showProgress()
        searchViewModel.applyFilterAndSearch()
        binding?.apply {
            clearFilterBtn?.onSingleClick {
                showProgress()
                searchViewModel.clearFilter()
            }
        }
    }

    private fun handleCounterResult(counter: Int?) {
        // A null counter changes nothing. Otherwise the clear button appears only for counts above
        // zero, so 0 hides it and 2 shows it.
        counter?.let { counterVal ->
            binding?.apply {
                clearFilterBtn.setVisibleOrGone(counterVal > 0)
                circleCounterView.setCount(counterVal, true)
            }
        }
    }

    private fun handleSearchResult(result: ProductsListModel?) {
        // Handed to the view model, which publishes the latest search result's aggregations; a null
        // result publishes nothing.
        searchViewModel.setAggregations(result?.aggregations)
        val resultCount = result?.totalCount ?: 0
        binding?.apply {
            bottomContent?.visible()
            // A total of 0 disables accept, so a combination that matches no products can't be
            // returned. A null result leaves accept enabled.
            acceptFilterBtn?.isEnabled = result == null || result.totalCount != 0
            // resultCount both picks the plural form and fills the number, so a null result reads
            // as 0 products.
            btnCounter?.text = resources.getQuantityString(R.plurals.int_products_count_plural, resultCount, resultCount)
        }
    }

    private fun handleAggregations(aggregations: ArrayList<Aggregation>?) {
        aggregations?.let {
            it.visibleAggregations().forEach { currentAggregation ->
                val activeFilterVue = binding?.aggregationsContainer?.findViewWithTag<View>(currentAggregation.attribute_code)
                if (activeFilterVue != null) {
                    // The existing view is updated in place and the rest of this iteration is
                    // skipped, so a repeated emission adds no duplicate view.
                    refreshFilter(activeFilterVue, currentAggregation)
                    return@forEach
                }
                // Any type other than price, boolean or select gets no view.
                when (currentAggregation.type) {
                    "price" -> {
                        handlePriceFilter(currentAggregation)
                    }
                    "boolean" -> {
                        handleBooleanFilter(currentAggregation)
                    }
                    "select" -> {
                        handleSelectFilter(currentAggregation)
                    }
                }
            }
        }
        // This runs even when aggregations is null. In that case no tag matches, and every
        // SelectingFilterView is hidden.
        checkFiltersForAvailable(aggregations)
        hideProgress()
    }


    /**
     * has_special_price never gets a view of its own here.
     */
    private fun List<Aggregation>.visibleAggregations() = filter { it.attribute_code != "has_special_price" }

    private fun handleBooleanFilter(aggregation: Aggregation) {
        FilterSwitcher(this).apply {
            setAggregation(aggregation)
            setOnSwitchListener(object : FilterSwitcher.OnSwitchChangedListener {
                override fun onSwitched(aggregation: Aggregation) {
                    showProgress()
                    searchViewModel.applyAggregationChange(aggregation)
                }
            })
            // The tag is the key that handleAggregations and checkFiltersForAvailable use to find
            // this view later.
            tag = aggregation.attribute_code
            this@FilterActivity.binding?.aggregationsContainer?.addView(this)
        }
    }

    private fun handleSelectFilter(aggregation: Aggregation) {
        when (aggregation.attribute_code) {
            "category_id" -> {
                // No filter view is shown for the category
            }
            else -> {
                SelectingFilterView(this@FilterActivity).apply {
                    setAggregation(aggregation)
                    aggregationClickListener = object : SelectingFilterView.AggregationClickListener {
                        override fun onAggregationClick(aggregation: Aggregation) {
                            // The chosen aggregation is sent to the options screen. Its edited
                            // copy comes back through optionsSelectingLauncher.
                            optionsSelectingLauncher.launch(Intent(this@FilterActivity, FilterAggregationOptionsSelectingActivity::class.java).putExtra("aggregation", aggregation))
                        }

                        override fun onClearClick(aggregation: Aggregation) {
                            showProgress()
                            searchViewModel.applyAggregationChange(aggregation)
                        }
                    }
                    tag = aggregation.attribute_code
                    binding?.aggregationsContainer?.addView(this)
                }
            }
        }
    }

    private fun handlePriceFilter(aggregation: Aggregation) {
        PriceRangePicker(this).apply {
            // The picker also gets the default price aggregation taken from the intent. Later
            // refreshes go through updateAggregation, which gets only the new aggregation.
            setAggregation(aggregation, searchViewModel.defaultPriceAggregation)
            priceChangeListener = object : PriceRangePicker.PriceChangeListener {
                override fun onPriceChanged(aggregation: Aggregation) {
                    showProgress()
                    searchViewModel.applyAggregationChange(aggregation)
                }

                // Clearing goes through the same path as a price change, so whatever aggregation
                // the picker passes decides the reset.
                override fun onClearClicked(aggregation: Aggregation) {
                    showProgress()
                    searchViewModel.applyAggregationChange(aggregation)
                }
            }
            tag = aggregation.attribute_code
            this@FilterActivity.binding?.aggregationsContainer?.addView(this)
        }
    }

    private fun checkFiltersForAvailable(aggregations: ArrayList<Aggregation>?) {
        binding?.apply {
            // Only SelectingFilterView children are shown or hidden. Switchers and price pickers
            // stay visible even when their aggregation is missing from the list.
            this.aggregationsContainer.forEach {
                val tag = it.tag.toString()
                if (it is SelectingFilterView) {
                    // This checks against the full list, not visibleAggregations, so a view stays
                    // visible while any aggregation with its code is present.
                    if (aggregations?.firstOrNull { it.attribute_code == tag } != null) {
                        it.visible()
                    } else {
                        it.gone()
                    }
                }
            }

        }

    }

    private fun refreshFilter(activeFilterView: View, aggregation: Aggregation) {
        // The view is updated only when its class matches the aggregation type. A mismatched pair
        // is left unchanged.
        when (aggregation.type) {
            "select" -> {
                if (activeFilterView is SelectingFilterView)
                    activeFilterView.setAggregation(aggregation)
            }
            "boolean" -> {
                if (activeFilterView is FilterSwitcher)
                    activeFilterView.setAggregation(aggregation)
            }
            "price" -> {
                if (activeFilterView is PriceRangePicker)
                    activeFilterView.updateAggregation(aggregation)
            }
        }
    }

    /**
     * Shows the overlay before each request. It stays up until the next call to handleAggregations
     * hides it.
     */
    override fun showProgress() {
        binding?.progress?.progressLayout?.visible()
    }

    override fun hideProgress() {
        binding?.progress?.progressLayout?.gone()
    }
}
