/*
 * Shows warehouses as a clickable search list, with one WarehouseSearchItemBinding row per
 * WarehouseModel. onCreateViewHolder builds a WarehouseViewHolder, and onBindViewHolder fetches
 * the model at the position and passes it, with that position, to bind. Tapping a row sends its
 * model to onClickListener. The icon settings belong to the adapter, so every row gets the same
 * icon.
 */
package ua.raldara.shopapp.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.shopapp.core.extensions.gone
import ua.raldara.shopapp.core.extensions.visible
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.WarehouseSearchItemBinding
import ua.raldara.shopapp.presentation.model.checkout.WarehouseModel

/**
 * iconLabel is given to Glide as a load source and iconId as a resource id. A value of -1 means
 * there is no id, and a non-empty iconLabel takes priority over iconId.
 */
class WarehouseSearchAdapter(
    list: List<WarehouseModel> = emptyList(),
    private val iconLabel: String = "",
    private val iconId: Int = -1,
    private val onClickListener: (WarehouseModel) -> Unit
) : BaseViewBindingAdapter(list) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<out ViewBinding> {
        return WarehouseViewHolder(
            WarehouseSearchItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<out ViewBinding>, position: Int) {
        val warehouse = getItem<WarehouseModel>(position)
        // When getItem returns null, the holder is left unbound, so a recycled row keeps whatever
        // it showed before.
        warehouse?.let {
            val typedHolder = getTypedHolder(holder) as WarehouseViewHolder
            typedHolder.bind(it, position)
        }
    }

    inner class WarehouseViewHolder(private val binding: WarehouseSearchItemBinding) :
        BaseBindingViewHolder.BaseTypedViewHolder<WarehouseModel, WarehouseSearchItemBinding>(binding) {
        override fun bind(data: WarehouseModel, position: Int) {
            // Only the last row hides its bottom gap. With five items, position 4 hides it and
            // positions 0 to 3 show it.
            if (position == itemCount - 1) {
                binding.bottomGap.gone()
            } else {
                binding.bottomGap.visible()
            }
            binding.root.onSingleClick {
                onClickListener.invoke(data)
            }
            binding.title.text = data.label
            when {
                iconLabel.isNotEmpty() -> {
                    Glide.with(binding.icon).load(iconLabel).into(binding.icon)
                }
                iconId != -1 -> {
                    Glide.with(binding.icon).load(iconId).into(binding.icon)
                }
                else -> { /*ignore*/
                }
            }
        }

    }
}
