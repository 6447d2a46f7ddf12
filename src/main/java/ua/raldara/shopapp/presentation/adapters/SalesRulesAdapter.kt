/*
 * Shows each sales rule in a list as a row whose title is the rule's description. The list is
 * handed to the typed base adapter, and rows are bound by position from getList().
 */
package ua.raldara.shopapp.presentation.adapters

import android.view.ViewGroup
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseTypedViewBindingAdapter
import ua.raldara.shopapp.core.extensions.inflater
import ua.raldara.shopapp.databinding.SalesRulesItemBinding
import ua.raldara.shopapp.presentation.model.cart.SalesRulesModel

class SalesRulesAdapter(rules: List<SalesRulesModel>) :
    BaseTypedViewBindingAdapter<SalesRulesModel, SalesRulesAdapter.SalesViewHolder>(rules) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalesViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = SalesRulesItemBinding.inflate(parent.context.inflater, parent, false)
        return SalesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SalesViewHolder, position: Int) {
        holder.bind(getList()[position], position)
    }

    inner class SalesViewHolder(val binding: SalesRulesItemBinding) :
        BaseBindingViewHolder.BaseTypedViewHolder<SalesRulesModel, SalesRulesItemBinding>(binding) {

        override fun bind(data: SalesRulesModel, position: Int) {
            binding.title.text = data.description
            binding.progress.progress = 50
        }
    }
}
