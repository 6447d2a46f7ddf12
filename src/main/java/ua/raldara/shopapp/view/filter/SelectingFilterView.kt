/*
 * Shows a multi-option aggregation as a tappable row with its label, the chosen option labels or
 * the "all" text, and a yellow selection counter. Click handlers are attached inside
 * setAggregation, so the row does nothing until that is called, and each call replaces them. The
 * clear button empties the selection and then notifies aggregationClickListener.
 */
package ua.raldara.shopapp.view.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.data.network.models.search_and_filter.Aggregation
import ua.raldara.shopapp.databinding.SelectingFilterViewLayouytBinding

class SelectingFilterView : RelativeLayout {
    private val binding = SelectingFilterViewLayouytBinding.inflate(LayoutInflater.from(context))
    private var aggregation: Aggregation? = null

    interface AggregationClickListener {
        fun onAggregationClick(aggregation: Aggregation)
        fun onClearClick(aggregation: Aggregation)
    }

    /**
     * Read at click time, so it may be set before or after setAggregation.
     */
    var aggregationClickListener: AggregationClickListener? = null

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        addView(binding.root)
    }

    fun setAggregation(aggregation: Aggregation) {
        this.aggregation = aggregation
        binding.title.text = aggregation.label
        // The total is written but hidden in both branches below.
        binding.totalCounter.text = aggregation.options.size.toString()
        binding.circleCounter.setCounterBackgroundResource(R.drawable.custom_shop_circle_counter_background_yellow)
        binding.circleCounter.setCounterTextColor(R.color.black)
        // Example: selected options labelled Red and Blue give a counter of 2 and the text "Red,
        // Blue", the default separator of joinToString.
        if (aggregation.selectedOptions != null && aggregation.selectedOptions!!.isNotEmpty()) {
            binding.clearBtn.visibility = VISIBLE
            binding.circleCounter.setCount(aggregation.selectedOptions!!.size, true)
            binding.
            selected.text = aggregation.selectedOptions!!.map { it.label }.joinToString()
            /*** приховуєм те що не потрібне ***/
            binding.totalCounter.visibility = GONE
            binding.arrow.visibility = GONE
        } else {
            binding.selected.text = resources.getString(R.string.all_text)
            binding.circleCounter.setCount(0)
            binding.clearBtn.visibility = GONE
            binding.totalCounter.visibility = GONE
            binding.arrow.visibility = VISIBLE
        }
        // Both handlers capture the aggregation passed to this call.
        binding.root.onSingleClick{
            aggregationClickListener?.onAggregationClick(aggregation)
        }
        binding.clearBtn.onSingleClick{
            // The selection is cleared before the listener runs. The row's own display changes
            // only when setAggregation is called again.
            aggregation.selectedOptions = null
            aggregationClickListener?.onClearClick(aggregation)
        }
    }
}
