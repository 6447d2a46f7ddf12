/*
 * Shows city choices in a RecyclerView, one row per CityItemModel, and passes a tapped city to the
 * callback given at construction. onCreateViewHolder inflates a row binding and wraps it in
 * PopularCityViewHolder, and onBindViewHolder looks up the item for the position and casts the
 * holder before binding. Every row except the last draws a divider below it.
 */
package ua.raldara.shopapp.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.shopapp.core.extensions.gone
import ua.raldara.shopapp.core.extensions.visible
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.CitySelectingItemBinding
import ua.raldara.shopapp.presentation.model.checkout.CityItemModel

class CitySelectAdapter(
    list: List<CityItemModel> = listOf(),
    private val onClickListener: (CityItemModel) -> Unit
) : BaseViewBindingAdapter(list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<out ViewBinding> {
        val itemBinding = CitySelectingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PopularCityViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<out ViewBinding>, position: Int) {
        // Both getItem and getTypedHolder can yield null here, and in that case the row is left
        // unbound.
        getItem<CityItemModel>(position)?.let { model -> getTypedHolder<PopularCityViewHolder>(holder)?.bind(model, position) }
    }

    inner class PopularCityViewHolder(
        private val binding: CitySelectingItemBinding
    ) : BaseBindingViewHolder.BaseTypedViewHolder<CityItemModel, CitySelectingItemBinding>(binding) {
        override fun bind(data: CityItemModel, position: Int) {
            binding.run {
                title.text = data.label
                // The listener is set again on each bind, so a recycled row reports the city it
                // shows now.
                root.onSingleClick {
                    onClickListener(data)
                }
                // With itemCount 3, positions 0 and 1 show the divider and position 2 hides it.
                if (position < itemCount - 1) divider.visible() else divider.gone()
            }
        }
    }
}
