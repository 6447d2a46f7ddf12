/*
 * Shows one aggregation as an on/off switch and stores its state as a single option whose value is
 * "1" or "0". setAggregation sets the title and the switch with the listener detached, so the
 * programmatic state change does not fire a callback, and then reattaches it. setOnSwitchListener
 * builds the listener that rewrites the aggregation's selected options and passes the aggregation
 * on.
 */
package ua.raldara.shopapp.view.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.RelativeLayout
import ua.raldara.shopapp.data.network.models.search_and_filter.Aggregation
import ua.raldara.shopapp.data.network.models.search_and_filter.FilterOption
import ua.raldara.shopapp.databinding.FilterSwitcherLayoutBinding

class FilterSwitcher : RelativeLayout {

    interface OnSwitchChangedListener {
        fun onSwitched(aggregation: Aggregation)
    }

    val binding = FilterSwitcherLayoutBinding.inflate(LayoutInflater.from(context))
    private var aggregation: Aggregation? = null
    /**
     * Kept so setAggregation can reattach it after a silent update; it stays null until
     * setOnSwitchListener is called.
     */
    var onCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    fun setAggregation(aggregation: Aggregation) {
        this.aggregation = aggregation
        binding.title.text = aggregation.label
        // The switch is on only when the first selected option's value is exactly "1"; any other
        // value, or a null or empty selection, leaves it off.
        if (!aggregation.selectedOptions.isNullOrEmpty()) {
            binding.switcher.setOnCheckedChangeListener(null)
            binding.switcher.isChecked = aggregation.selectedOptions!![0].value == "1"
            binding.switcher.setOnCheckedChangeListener(onCheckedChangeListener)
        } else {
            binding.switcher.setOnCheckedChangeListener(null)
            binding.switcher.isChecked = false
            binding.switcher.setOnCheckedChangeListener(onCheckedChangeListener)
        }
    }

    fun setOnSwitchListener(onSwitchChangedListener: OnSwitchChangedListener) {
        // Toggling replaces selectedOptions on the aggregation object given to setAggregation. If
        // no aggregation has been set yet, toggles change nothing and notify no one.
        onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            aggregation?.let {
                it.selectedOptions = arrayListOf(
                    if (isChecked) {
                        FilterOption(value = "1")
                    } else {
                        FilterOption(value = "0")
                    }
                )
                onSwitchChangedListener.onSwitched(it)
            }
        }
        binding.switcher.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    private fun init() {
        this.addView(binding.root)
    }
}
