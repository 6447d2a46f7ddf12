/*
 * Lists cities in a paginated adapter, giving CityWithShopsModel entries their own row type and
 * handing every other entry to BasePaginatedAdapter. getItemViewType picks the type from the
 * item's class, and onCreateViewHolder and onBindViewHolder both branch on that type. Cities
 * without shops are dimmed, show a coming-soon label and ignore taps.
 */
package ua.raldara.shopapp.presentation.adapters.shops_map

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ua.raldara.shopapp.core.base.adapter.BasePaginatedAdapter
import ua.raldara.shopapp.core.base.adapter.BaseViewHolder
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.CitySelectingItemBinding
import ua.raldara.shopapp.presentation.model.city_with_shops.CityWithShopsModel
import ua.raldara.shopapp.tools.toBoolean

class CitiesWithShopsAdapter(
    list: List<CityWithShopsModel> = emptyList(),
    val needArrows: Boolean = true,
    private val onClickListener: (CityWithShopsModel) -> Unit
) :
    BasePaginatedAdapter(
        list
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == CITY_TYPE) {
            CitiesWithShopsViewHolder(
                CitySelectingItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent,
                    false
                )
            )
        } else super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The type is found again from the item at this position, so the cast below relies on the
        // holder having been created for a city at the same type.
        if (getItemViewType(position) == CITY_TYPE) {
            val typedHolder = getTypedHolder(holder) as CitiesWithShopsViewHolder
            typedHolder.bind(position)
        } else super.onBindViewHolder(holder, position)
    }

    override fun getItemViewType(position: Int): Int {
        return if (getItem<Any>(position) is CityWithShopsModel) CITY_TYPE
        else super.getItemViewType(position)
    }

    inner class CitiesWithShopsViewHolder(private val binding: CitySelectingItemBinding) :
        BaseViewHolder.BaseNotTypedViewHolder(binding.root) {
        override fun bind(position: Int) {
            getItem<CityWithShopsModel>(position)?.let { item ->
                val shopsExist = item.shopsExist.toBoolean()
                // Half opacity marks a city with no shops. The same value goes to both the title
                // and the label so they fade together.
                val alpha = if (shopsExist) 1.0f else 0.5f
                binding.title.alpha = alpha
                binding.comingSoonLabel.alpha = alpha
                binding.title.text = item.name
                // The click listener is set on every city row but calls onClickListener only when
                // shops exist, so a dimmed row does nothing on tap.
                binding.root.onSingleClick {
                    if (shopsExist)
                        onClickListener(item)
                }
                binding.comingSoonLabel.visibility = if (shopsExist) View.GONE else View.VISIBLE
                binding.rightImage.visibility = if (needArrows && item.isActive) View.VISIBLE else View.GONE
            }
        }
    }

    companion object {
        const val CITY_TYPE = 0
    }
}
