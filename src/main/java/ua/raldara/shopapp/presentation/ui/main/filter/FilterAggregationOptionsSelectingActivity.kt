/*
 * Lets the user pick options for one search-filter aggregation passed in through the intent, then
 * returns the choice as an activity result. onCreate reads the aggregation, builds the options
 * adapter from its options and any preselected ones, and wires the search box, clear buttons and
 * accept button. The adapter's selectedList and totalCount are the shared state: option clicks
 * update them, and the product-count label, the selection counter and the accept button are
 * refreshed from them. Accepting copies the aggregation with the current selection and finishes.
 */
package ua.raldara.shopapp.presentation.ui.main.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.core.view.isVisible
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppActivity
import ua.raldara.shopapp.core.extensions.afterTextChangedDelayed
import ua.raldara.shopapp.core.extensions.clear
import ua.raldara.shopapp.core.extensions.setVisibleOrGone
import ua.raldara.shopapp.core.extensions.toArrayList
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.data.network.models.search_and_filter.Aggregation
import ua.raldara.shopapp.databinding.FilterAggregationOptionsPickingScreenLayoutBinding
import ua.raldara.shopapp.presentation.adapters.FilterAggregationOptionsAdapter

class FilterAggregationOptionsSelectingActivity :
    BaseShopAppActivity<FilterAggregationOptionsPickingScreenLayoutBinding>() {

    /**
     * Stays null when the intent carries no aggregation, so every use goes through a safe call.
     */
    private var adapter: FilterAggregationOptionsAdapter? = null

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = FilterAggregationOptionsPickingScreenLayoutBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast yields null for a missing or differently typed extra, leaving the title
        // empty and the list without an adapter.
        val aggregation =
            intent.getSerializableExtra("aggregation") as? Aggregation

        binding?.apply {
            // Accept starts disabled and is enabled only once an option click leaves a non-empty
            // selection.
            acceptFilterBtn.isEnabled = false
            title.text = aggregation?.label
            backArrow.onSingleClick { onBackPressed() }
            adapter = aggregation?.let {
                FilterAggregationOptionsAdapter(
                    aggregation.options,
                    aggregation.selectedOptions.orEmpty().toArrayList()
                )
            }
            selectingRv.adapter = adapter
            searchEt.addTextChangedListener(
                object : TextWatcher {

                    override fun beforeTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) {}

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        // A null Editable also makes this true, because null != 0.
                        clearBtn.isVisible =
                            s?.length != 0
                    }

                }
            )
            // The debounced watcher is kept so onClearClick can detach it while clearing; it
            // filters 500 ms after typing and shows the empty state when no items match.
            val afterTextChangedDelayed = searchEt.afterTextChangedDelayed(
                delay = 500
            ) { searchText ->
                adapter?.run {
                    filterItems(searchText)
                    binding?.noResultContent?.setVisibleOrGone(itemCount == 0)
                }
            }
            // For example, options with counts 3 and 5 give 8; with no aggregation the total is 0.
            val totalCount: Int =
                aggregation?.options?.sumOf { it.count } ?: 0
            setGoodsCount(totalCount)
            adapter?.sortOptionClick = {
                acceptFilterBtn.isEnabled = adapter?.selectedList?.size != 0
                onSortOptionClick(totalCount)
            }
            clearBtn.onSingleClick { onClearClick(afterTextChangedDelayed) }
            clearFilterBtn.onSingleClick {
                acceptFilterBtn.isEnabled = false
                onClearFilterClick(aggregation, totalCount)
            }
            acceptFilterBtn.onSingleClick { acceptFiltersSelection(aggregation) }
        }
    }

    /**
     * Undoes everything: search text, selection, the adapter's count, the full option list, the
     * count label back to the aggregation total, and the counter back to 0.
     */
    private fun onClearFilterClick(aggregation: Aggregation?, totalCount: Int) {
        binding?.run {
            searchEt.clear()
            adapter?.selectedList?.clear()
            adapter?.totalCount = 0
            adapter?.replaceItems(aggregation?.options)
            setGoodsCount(totalCount)
            counter.setCount(0)
        }
    }

    /**
     * Detaching first keeps the cleared text from scheduling a delayed filter; filterItems() with
     * no argument restores the list at once, then the watcher is re-attached.
     */
    private fun onClearClick(afterTextChangedDelayed: TextWatcher) {
        binding?.run {
            searchEt?.run {
                removeTextChangedListener(afterTextChangedDelayed)
                clear()
                adapter?.filterItems()
                addTextChangedListener(afterTextChangedDelayed)
            }
        }
    }

    private fun onSortOptionClick(totalCount: Int) {
        // An adapter count of 0 falls back to the whole total, so clicks that sum to 0 (say
        // totalCount 8) still show 8, while an adapter count of 3 shows 3.
        val adapterTotalCount = adapter?.totalCount ?: 0
        if (adapterTotalCount == 0) {
            setGoodsCount(totalCount)
        } else {
            setGoodsCount(adapterTotalCount)
        }
        binding?.counter?.run {
            setCount(adapter?.selectedList?.size, true)
        }
    }

    /**
     * The result repeats every field of the aggregation except selectedOptions, which becomes the
     * current selection.
     */
    private fun acceptFiltersSelection(aggregation: Aggregation?) {
        aggregation?.let {
            setResult(
                Activity.RESULT_OK,
                Intent().putExtra(
                    "selected filters",
                    with(it) {
                        Aggregation(
                            attribute_code = attribute_code,
                            count = count,
                            label = label,
                            type = type,
                            options = options,
                            selectedOptions = adapter?.selectedList.orEmpty()
                        )
                    }
                )
            )
        }
        // Runs even with no aggregation, in which case no result is set.
        finish()
    }

    private fun setGoodsCount(count: Int) {
        // The count both chooses the plural form and fills its placeholder.
        binding?.btnCounter?.text =
            resources.getQuantityString(R.plurals.int_products_count_plural, count, count)
    }

}
