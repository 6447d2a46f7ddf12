/*
 * Shows discount models as rows in a RecyclerView, each row displaying only the model's label. The
 * base typed adapter holds the list, and onBindViewHolder reads the item at the given position and
 * passes it to the holder's bind.
 */
package ua.raldara.shopapp.presentation.adapters

import android.view.ViewGroup
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseTypedViewBindingAdapter
import ua.raldara.shopapp.core.extensions.inflater
import ua.raldara.shopapp.databinding.AppliedDiscountItemBinding
import ua.raldara.shopapp.presentation.model.cart.DiscountsModel

class AppliedDiscountsAdapter(
	rules: List<DiscountsModel>
): BaseTypedViewBindingAdapter<DiscountsModel, AppliedDiscountsAdapter.SalesViewHolder>(rules) {
	
	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int,
	): SalesViewHolder {
		// The row is inflated with attachToRoot set to false because RecyclerView attaches item
		// views itself.
		val binding = AppliedDiscountItemBinding.inflate(
			parent.context.inflater,
			parent,
			false
		)
		
		return SalesViewHolder(binding)
	}
	
	override fun onBindViewHolder(holder: SalesViewHolder, position: Int) {
		holder.bind(getList()[position], position)
	}
	
	inner class SalesViewHolder(
		val binding: AppliedDiscountItemBinding
	): BaseBindingViewHolder.BaseTypedViewHolder<DiscountsModel, AppliedDiscountItemBinding>(
		binding
	) {
		override fun bind(data: DiscountsModel, position: Int) {
			binding.title.text = data.label
		}
	}
}
