/*
 * Shows a fixed list of label and value pairs as rows in a RecyclerView, one inflated discount
 * item per pair. The holder puts the pair's String into the title view and its Spannable into the
 * value view, so any spans already set on the value stay in place.
 */
package ua.raldara.shopapp.presentation.adapters

import android.text.Spannable
import android.view.ViewGroup

import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseTypedViewBindingAdapter
import ua.raldara.shopapp.core.extensions.inflater
import ua.raldara.shopapp.databinding.DiscountItemBinding

class OrderDiscountsAdapter(data: List<Pair<String, Spannable>>) :
    BaseTypedViewBindingAdapter<Pair<String, Spannable>, OrderDiscountsAdapter.DiscountViewHolder>(data) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscountViewHolder {
        val binding = DiscountItemBinding.inflate(parent.context.inflater, parent, false)
        return DiscountViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DiscountViewHolder, position: Int) {
        // Takes the pair from getList() by adapter position and passes the position along with it.
        holder.bind(getList()[position], position)
    }

    inner class DiscountViewHolder(val binding: DiscountItemBinding) :
        BaseBindingViewHolder.BaseTypedViewHolder<Pair<String, Spannable>, DiscountItemBinding>(binding) {

        override fun bind(data: Pair<String, Spannable>, position: Int) {
            // Splits the pair: first is the label, second is the formatted value.
            val (title, value) = data
            binding.apply {
                this.title.text = title
                this.value.text = value
            }
        }
    }
}
