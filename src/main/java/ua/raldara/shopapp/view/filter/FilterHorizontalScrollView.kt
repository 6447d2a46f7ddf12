/*
 * Renders a horizontal bar of filter controls: it inflates its layout, attaches it as its only
 * child, hides the scrollbar and sends sorting and filter button clicks to
 * filterViewClickInterface. setAggregations rebuilds the row of aggregation chips from the current
 * selection and picks a badge for the filter button. Each chip copies the listener reference when
 * it is created, so filterViewClickInterface must be assigned before setAggregations for the chips
 * to report clicks.
 */
package ua.raldara.shopapp.view.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.extensions.gone
import ua.raldara.shopapp.core.extensions.toArrayList
import ua.raldara.shopapp.core.extensions.visible
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.data.network.models.search_and_filter.Aggregation
import ua.raldara.shopapp.databinding.FilterHorizontalScrollViewLayoutBinding

class FilterHorizontalScrollView : HorizontalScrollView {
    /**
     * Inflated without a parent; init attaches its root to this scroll view.
     */
    val binding = FilterHorizontalScrollViewLayoutBinding.inflate(LayoutInflater.from(context))
    /**
     * Clicks do nothing while this is null; a new value here does not reach chips already created.
     */
    var filterViewClickInterface: FilterViewClickInterface? = null

    interface FilterViewClickInterface {
        fun onSortingClick()
        fun onFilteringClick()
        fun onAggregationClick(aggregation: Aggregation)
        fun onPriceClick()
        fun onClearAggregationClick(aggregation: Aggregation)
    }

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Every constructor calls this, so buttons are wired whichever constructor the layout inflater
     * uses.
     */
    private fun init() {
        isHorizontalScrollBarEnabled = false
        addView(binding.root)
        binding.sortingBtn.onSingleClick {
            filterViewClickInterface?.onSortingClick()
        }
        binding.filterBtn.onSingleClick {
            filterViewClickInterface?.onFilteringClick()
        }
    }

    fun setSortingType(label: String?) {
        binding.sortingTitle.text = label ?: context.getString(R.string.sorting_string)
    }

    /**
     * Example: a selection of category_id, color and has_special_price drops category_id, creates
     * two chips and counts 1, so only the small red dot shows. A null list clears the chips,
     * counts 0 and shows the plain button text.
     */
    fun setAggregations(selectedAggregations: ArrayList<Aggregation>?) {
        /*** чистим вигу ***/
        binding.aggregationsContainer.removeAllViews()
        val aggregations = selectedAggregations?.toArrayList()
        /*** видаляєм аггрегейшн категорії ***/
        aggregations?.removeAll {
            it.attribute_code.equals("category_id")
        }
        aggregations?.forEach {
            createAggregationView(it)
        }
        /*** підрахунок вибраних аггрегейшнів ***/
        val selectedCount = aggregations?.filter {
            !it.attribute_code.equals("has_special_price")
        }?.count() ?: 0
        // One selection shows the dot; two or more show the numeric counter instead.
        if (selectedCount > 0) {
            binding.filterBtnText.gone()
            if (selectedCount == 1) {
                binding.smallRedIndicator.visible()
                binding.filtersCounter.gone()
            } else {
                binding.smallRedIndicator.gone()
                binding.filtersCounter.visible()
                binding.filtersCounter.setCount(selectedCount)
            }
        } else {
            binding.filtersCounter.gone()
            binding.smallRedIndicator.gone()
            binding.filterBtnText.visible()
        }
    }

    private fun createAggregationView(aggregation: Aggregation) {
        val aggregationView = AggregationInScrollView(context)
        aggregationView.setAggregation(aggregation)
        // The listener is copied at this moment, not read at click time.
        aggregationView.filterViewClickInterface = filterViewClickInterface
        binding.aggregationsContainer.addView(aggregationView)
    }
}
