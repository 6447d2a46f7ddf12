/*
 * Shows one applied filter: setAggregation picks the caption from the aggregation's type and
 * selected options, and routes taps to filterViewClickInterface. The layout binding is inflated at
 * construction and attached by init, whichever constructor runs. A clear button wipes the
 * aggregation's selected options before reporting it.
 */
package ua.raldara.shopapp.view.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.data.network.models.search_and_filter.Aggregation
import ua.raldara.shopapp.databinding.AggregationInScrollViewLayoutBinding

class AggregationInScrollView : RelativeLayout {

    /**
     * Inflated without a parent; init adds its root as a child of this view.
     */
    val binding: AggregationInScrollViewLayoutBinding =
        AggregationInScrollViewLayoutBinding.inflate(LayoutInflater.from(context))
    var filterViewClickInterface: FilterHorizontalScrollView.FilterViewClickInterface? = null


    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        addView(binding.root)
    }

    fun setAggregation(aggregation: Aggregation) {
        // Null options count as zero, so the fallback caption reads like "Size (0)", and three
        // options give "Size (3)".
        val selectedOptionSize = aggregation.selectedOptions?.size ?: 0

        // Price captions take the first two option values as the bounds for the from_to_range_text
        // format.
        if (aggregation.type == "price") {
            binding.filterBtnText.text = String.format(
                resources.getString(R.string.from_to_range_text),
                aggregation.selectedOptions?.get(0)?.value,
                aggregation.selectedOptions?.get(1)?.value
            )
        } else if (aggregation.type == "boolean") {
            binding.filterBtnText.text = aggregation.label
        } else if (selectedOptionSize == 1) {
            binding.filterBtnText.text = aggregation.selectedOptions?.get(0)?.label
        } else {
            binding.filterBtnText.text =
                aggregation.label + " (" + selectedOptionSize + ")"
        }

        binding.root.onSingleClick {
            // Only "select" aggregations open their option list; otherwise a "price"
            // attribute_code opens the price picker, and any other tap does nothing.
            if (aggregation.type == "select") {
                filterViewClickInterface?.onAggregationClick(aggregation)

            } else if (aggregation.attribute_code  == "price") {
                filterViewClickInterface?.onPriceClick()
            }
        }

        binding.clearBtn.onSingleClick {
            // Changes the caller's Aggregation object itself, so the listener receives it already
            // cleared.
            aggregation.selectedOptions = null
            filterViewClickInterface?.onClearAggregationClick(aggregation)
        }
    }
}
