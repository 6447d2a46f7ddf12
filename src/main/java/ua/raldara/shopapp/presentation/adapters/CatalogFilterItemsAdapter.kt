/*
 * Shows a list of catalog filter entries as adapter rows, using one of two row layouts for the
 * whole list, chosen by isWithArrow. onCreateViewHolder inflates either the arrow layout or the
 * plain one. onBindViewHolder casts the holder back to the matching inner class, so both methods
 * depend on the same flag. Each holder writes the item title into its name view and passes the
 * bound item to onItemClick on a single click.
 */
package ua.raldara.shopapp.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder.BaseTypedViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.ItemFilterLayoutBinding
import ua.raldara.shopapp.databinding.SimpleFilterItemLayoutBinding
import ua.raldara.shopapp.presentation.model.catalog.CatalogFilterItem

class CatalogFilterItemsAdapter(
    private val data: List<CatalogFilterItem>,
    private val isWithArrow: Boolean = false,
    val onItemClick: (CatalogFilterItem) -> Unit,
) : BaseViewBindingAdapter(data) {
    /**
     * viewType is ignored, because isWithArrow is fixed at construction and every row uses the
     * same layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseBindingViewHolder<out ViewBinding> =
        if (isWithArrow) {
            CatalogFilterItemArrowViewHolder(
                SimpleFilterItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            CatalogFilterItemViewHolder(
                ItemFilterLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

    /**
     * The cast holds only because onCreateViewHolder built the holder from the same isWithArrow
     * value. data[position] reads the list given to the constructor.
     */
    override fun onBindViewHolder(holder: BaseBindingViewHolder<out ViewBinding>, position: Int) {
        if (isWithArrow) {
            (getTypedHolder(holder) as CatalogFilterItemArrowViewHolder).bind(data[position], position)
        }
        else (getTypedHolder(holder) as CatalogFilterItemViewHolder).bind(data[position], position)
    }

    /**
     * Declared inner so bind can reach the adapter's onItemClick.
     */
    inner class CatalogFilterItemViewHolder (
        private val binding: ItemFilterLayoutBinding
    ): BaseTypedViewHolder<CatalogFilterItem, ItemFilterLayoutBinding>(binding) {
        override fun bind(data: CatalogFilterItem, position: Int) {
            binding.name.text = data.title
            // Set on each bind, so a reused row's click reports the item it now shows.
            binding.name.onSingleClick { onItemClick(data) }
        }
    }

    inner class CatalogFilterItemArrowViewHolder (
        private val binding: SimpleFilterItemLayoutBinding
    ): BaseTypedViewHolder<CatalogFilterItem, SimpleFilterItemLayoutBinding>(binding) {
        override fun bind(data: CatalogFilterItem, position: Int) {
            binding.name.text = data.title
            binding.name.onSingleClick { onItemClick(data) }
        }
    }
}
