/*
 * A bottom-sheet dialog lets the user pick a price range while showing how many products match it.
 * On setup it copies the caller's query, sorting, direction and chosen aggregations into its own
 * SearchViewModel and starts a search. Each search result updates the product counter and is
 * handed to the view model's aggregations, whose "price" entry configures the range picker. Every
 * picker change is stored and passed to the view model's applyAggregationChange, and the accept
 * button hands the last stored range to the listener before dismissing.
 */
package ua.raldara.shopapp.presentation.ui.main.filter

import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseBottomDialogFragment
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.data.network.models.search_and_filter.Aggregation
import ua.raldara.shopapp.databinding.FilterPriceDialogLayoutBinding
import ua.raldara.shopapp.presentation.model.products.ProductsListModel
import ua.raldara.shopapp.presentation.ui.main.search.SearchViewModel
import ua.raldara.shopapp.view.filter.PriceRangePicker

class FilterPriceDialog : BaseBottomDialogFragment<FilterPriceDialogLayoutBinding>() {

    /**
     * Created with viewModels(), so this view model belongs to the dialog and its search state is
     * kept apart from the caller's.
     */
    private val searchViewModel: SearchViewModel by viewModels()

    private var lastQuery: String? = null
    private var selectedSorting: String? = null
    private var selectedDirection: String? = null
    private var selectedAggregations: ArrayList<Aggregation>? = null
    /**
     * Latest range reported by the picker; it stays null until the user changes or clears it.
     */
    private var aggregation: Aggregation? = null
    private var defaultPriceAggregation: Aggregation? = null
    private var filterPriceDialogInterface: FilterPriceDialogInterface? = null

    companion object {
        fun getInstance(
            lastQuery: String? = null,
            selectedSorting: String? = null,
            selectedDirection: String? = null,
            selectedAggregations: ArrayList<Aggregation>? = null,
            filterPriceDialogInterface: FilterPriceDialogInterface? = null,
            defaultPriceAggregation: Aggregation? = null,
        ): FilterPriceDialog {
            // Arguments are stored only as instance fields, so setupLayout must run on this same
            // instance for them to apply.
            return FilterPriceDialog().apply {
                this.lastQuery = lastQuery
                this.selectedSorting = selectedSorting
                this.selectedDirection = selectedDirection
                this.selectedAggregations = selectedAggregations
                this.filterPriceDialogInterface = filterPriceDialogInterface
                this.defaultPriceAggregation = defaultPriceAggregation
            }
        }
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = FilterPriceDialogLayoutBinding.inflate(inflater)
    }

    override fun FilterPriceDialogLayoutBinding.setupLayout() {
        // Recreated by the system, the dialog has neither the caller's filters nor its listener.
        filterPriceDialogInterface ?: return dismiss()
        // Both callbacks behave the same way: remember the range and forward it to the view model.
        binding?.priceRange?.priceChangeListener = object : PriceRangePicker.PriceChangeListener {
            override fun onPriceChanged(aggregation: Aggregation) {
                this@FilterPriceDialog.aggregation = aggregation
                searchViewModel.applyAggregationChange(aggregation)
            }

            override fun onClearClicked(aggregation: Aggregation) {
                this@FilterPriceDialog.aggregation = aggregation
                searchViewModel.applyAggregationChange(aggregation)
            }
        }

        acceptFilterBtn.onSingleClick {
            // When the picker never reported a range, accepting only closes the dialog and the
            // listener is not called.
            aggregation?.let { filterPriceDialogInterface?.onPriceAccepted(it) }
            dismiss()
        }

        observe(searchViewModel.aggregationsLiveData, ::handleAggregations)
        observe(searchViewModel.searchResultData, ::handleSearchResult)

        // A null query is searched as an empty string, while the other filters are passed through
        // as they are, including nulls.
        searchViewModel.lastQuery = lastQuery ?: ""
        searchViewModel.selectedSorting = selectedSorting
        searchViewModel.selectedDirection = selectedDirection
        searchViewModel.selectedAggregations = selectedAggregations
        searchViewModel.applyFilterAndSearch()
    }

    fun handleSearchResult(productsListModel: ProductsListModel?) {
        // The result's aggregations go to the view model, and handleAggregations receives them
        // through aggregationsLiveData.
        searchViewModel.setAggregations(productsListModel?.aggregations)

        // A null result shows 0, and the plural form follows the count, so 1 and 5 can produce
        // different wording.
        val totalCount = productsListModel?.totalCount ?: 0
        binding?.btnCounter?.text =
            resources.getQuantityString(R.plurals.int_products_count_plural, totalCount, totalCount)
    }

    fun handleAggregations(aggregations: ArrayList<Aggregation>?) {
        // Only the first aggregation whose code is "price" is used. If there is none, the picker
        // keeps its current state.
        aggregations?.find { it.attribute_code == "price" }
            ?.let { binding?.priceRange?.setAggregation(it, defaultPriceAggregation) }
    }


    /**
     * Implemented by the caller to receive the accepted price aggregation.
     */
    interface FilterPriceDialogInterface {
        fun onPriceAccepted(aggregation: Aggregation)
    }
}
