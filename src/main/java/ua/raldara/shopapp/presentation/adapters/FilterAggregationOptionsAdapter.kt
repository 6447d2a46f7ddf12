/*
 * Shows a searchable checkbox list of filter options, keeping picks in the caller's selectedList
 * and a running sum of their counts in totalCount. filterItems narrows the full option set by
 * case-insensitive label match and passes the result to replaceItems; checked state survives
 * filtering because each row reads it from selectedList on bind. A row click toggles its checkbox,
 * updates selectedList and totalCount, then calls sortOptionClick. When totalCount moves between
 * zero and nonzero, the whole list is rebound so every counter switches format.
 */
package ua.raldara.shopapp.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.data.network.models.search_and_filter.FilterOption
import ua.raldara.shopapp.databinding.AggregationOptionItemLayoutBinding

class FilterAggregationOptionsAdapter(
    options: List<FilterOption>,
    val selectedList: ArrayList<FilterOption>
) : BaseViewBindingAdapter(options) {
    /**
     * Copied once so that each filter starts from the full list, not from earlier filtered items.
     */
    private val baseOptions = options.toList()
    /**
     * Counts of options passed in as already selected, e.g. counts 3 and 5 give 8.
     */
    var totalCount = selectedList.sumOf { it.count }
    var sortOptionClick: ((option:FilterOption) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<out ViewBinding> {
        val binding = AggregationOptionItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return AggregationOptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<out ViewBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        getTypedHolder<AggregationOptionViewHolder>(holder).bind(getItem(position), position)
    }

    /**
     * The default empty query matches every label and restores the full list.
     */
    fun filterItems(query: String = "") {
        val result = baseOptions.filter {
            it.label.lowercase().contains(query.lowercase())
        }
        replaceItems(result)
    }

    private inner class AggregationOptionViewHolder(private val binding: AggregationOptionItemLayoutBinding) :
        BaseBindingViewHolder.BaseTypedViewHolder<FilterOption?, AggregationOptionItemLayoutBinding>(binding){

        override fun bind(data: FilterOption?, position: Int){
            binding.selectingCbClickArea.onSingleClick {
                binding.selectionCb.isChecked = !binding.selectionCb.isChecked
                if(binding.selectionCb.isChecked) {
                    data?.let { selectedList.add(data) }
                    totalCount += data?.count ?: 0
                    // After adding, a sum equal to this count means it was zero before, e.g. 0 + 4
                    // == 4, so the other rows must drop their "+" prefix. The refresh is posted to
                    // run after the click handler.
                    if(data != null && totalCount == data.count) {
                        binding.selectionCb.post { this@FilterAggregationOptionsAdapter.notifyDataSetChanged() }
                    } else {
                        binding.counter.text = data?.count.toString()
                    }
                }
                else {
                    // Removal matches on value, not identity, so every entry with that value goes.
                    selectedList.removeAll {
                        it.value == data?.value
                    }
                    totalCount -= data?.count ?: 0
                    // Back to zero: every row must switch from "+n" to the plain count.
                    if (totalCount == 0) {
                        binding.selectionCb.post { this@FilterAggregationOptionsAdapter.notifyDataSetChanged() }
                    } else {
                        binding.counter.text = "+${data?.count}"
                    }
                }
                // Reads the item at the bound position at click time, not the captured data.
                sortOptionClick?.invoke(getItem<FilterOption>(position)!!)
            }
            binding.title.text = data?.label
            binding.selectionCb.isChecked = selectedList.any { it.value == data?.value }
            // With totalCount 8, an unchecked row of count 2 shows "+2" and a checked one shows
            // "2".
            if(totalCount == 0 || (totalCount != 0 && binding.selectionCb.isChecked)) {
                binding.counter.text = data?.count.toString()
            } else binding.counter.text = "+${data?.count}"

        }
    }

}
