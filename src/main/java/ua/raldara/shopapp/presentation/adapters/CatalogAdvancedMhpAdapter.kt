/*
 * Lists filter groups as tappable rows, each showing the group title and a right arrow, and
 * forwards a tapped group to onFooterClicked. The adapter keeps its own reference to the list and
 * indexes it directly in onBindViewHolder. It then casts the holder to the header holder type
 * before binding.
 */
package ua.raldara.shopapp.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.ItemFilterGroupLayoutBinding
import ua.raldara.shopapp.presentation.model.catalog.CatalogFilterItemGroupModel

class CatalogAdvancedMhpAdapter(
	private val data: List<CatalogFilterItemGroupModel>
): BaseViewBindingAdapter(data) {
	/**
	 * This is null until the caller assigns it, and taps are ignored while it is null. Holders
	 * read it when a tap happens, so a callback set after binding still takes effect.
	 */
	var onFooterClicked: ((CatalogFilterItemGroupModel) -> Unit)? = null
	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): BaseBindingViewHolder<out ViewBinding> {
		return CatalogFilterHeaderViewHolder(
			ItemFilterGroupLayoutBinding.inflate(
				LayoutInflater.from(parent.context),
				parent,
				false
			)
		)
	}
	
	override fun onBindViewHolder(holder: BaseBindingViewHolder<out ViewBinding>, position: Int) {
		with(data[position]) group@{
			with(holder.getTypedHolder<CatalogFilterItemGroupModel, ItemFilterGroupLayoutBinding, CatalogFilterHeaderViewHolder>()) {
				// Here this@group is the group model, because inside the inner with the receiver
				// (and this@with) is the view holder.
				bind(this@group, position)
			}
		}
	}
	
	inner class CatalogFilterHeaderViewHolder(
		private val binding: ItemFilterGroupLayoutBinding
	) : BaseBindingViewHolder.BaseTypedViewHolder<CatalogFilterItemGroupModel, ItemFilterGroupLayoutBinding>(
		binding
	) {
		override fun bind(data: CatalogFilterItemGroupModel, position: Int) {
			with(binding) {
				filterName.text = data.title
				root onSingleClick {
					onFooterClicked?.invoke(data)
				}
				filterToggle.setImageResource(R.drawable.arrow_right2)
			}
		}
	}
}
