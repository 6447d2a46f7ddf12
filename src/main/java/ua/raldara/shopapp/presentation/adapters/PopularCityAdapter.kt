/*
 * Lists popular cities as plain name rows. Each row shows CityItemModel.value, and a tap on the
 * name passes that model to onClickListener. A null item from getItem leaves the holder unbound.
 */
package ua.raldara.shopapp.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.SimpleCategoryLayoutBinding
import ua.raldara.shopapp.presentation.model.checkout.CityItemModel

class PopularCityAdapter(
    list: List<CityItemModel> = emptyList(),
    private val onClickListener: (CityItemModel) -> Unit
) : BaseViewBindingAdapter(list = list) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<out ViewBinding> {
        return PopularCityViewHolder(SimpleCategoryLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(
        holder: BaseBindingViewHolder<out ViewBinding>,
        position: Int
    ) {
        // The value from getItem is cast to a nullable CityItemModel. If it is null, the let block
        // is skipped and the row keeps its earlier text and click handler.
        val item = getItem(position) as CityItemModel?
        item?.let {
            val typedHolder = getTypedHolder<PopularCityViewHolder>(holder)
            typedHolder.bind(it, position)
        }
    }

    inner class PopularCityViewHolder(
        private val binding: SimpleCategoryLayoutBinding
    ) : BaseBindingViewHolder.BaseTypedViewHolder<CityItemModel, SimpleCategoryLayoutBinding>(binding) {

        override fun bind(data: CityItemModel, position: Int) {
            binding.name.text = data.value
            // The listener sits on the name view, not the row root, so only taps on that view
            // count. It is set again on each bind, so a recycled holder reports the city it now
            // shows.
            binding.name.onSingleClick {
                onClickListener(data)
            }
        }
    }
}
