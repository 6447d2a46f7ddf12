/*
 * Shows a list of brand filter options, inflating one item layout per row and filling its filter
 * widget from a BrandFilterDataItem, with taps passed back through onItemClick. Rows whose count
 * is zero are shown disabled and never trigger the callback.
 */
package ua.raldara.shopapp.presentation.adapters

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.shopapp.core.extensions.inflater
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.ShopBrandFilterListItemBinding

class ShopBrandsFilterAdapter(
    list: List<BrandFilterDataItem> = emptyList(),
    val onItemClick: (BrandFilterDataItem) -> Unit = {}
) :
    BaseViewBindingAdapter(list) {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BrandViewHolder {
        return BrandViewHolder(
            ShopBrandFilterListItemBinding.inflate(
                parent.context.inflater, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<out ViewBinding>, position: Int) {
        // If the item at this position is null or can't be read as BrandFilterDataItem, binding is
        // skipped and the recycled row keeps whatever it showed before.
        val shopCatalog = getItem<BrandFilterDataItem>(position) ?: return
        getTypedHolder<BrandViewHolder>(holder)?.bind(shopCatalog, position)
    }

    inner class BrandViewHolder(private val binding: ShopBrandFilterListItemBinding) :
        BaseBindingViewHolder.BaseTypedViewHolder<BrandFilterDataItem, ShopBrandFilterListItemBinding>(
            binding
        ) {
        override fun bind(data: BrandFilterDataItem, position: Int) {
            binding.filterItem.setText(data.title)
            binding.filterItem.setCount(data.count)
            binding.filterItem.loadImageFromUrl(data.image)
            binding.filterItem.setChecked(data.isSelected)
            binding.filterItem.isEnabled = data.count > 0
            // The count check is repeated inside the click handler, so a zero-count item never
            // reaches onItemClick whether or not the disabled state blocks the click.
            binding.filterItem.onSingleClick {
                if (data.count > 0)
                    onItemClick(data)
            }
        }

    }
}
