/*
 * Lists shop phone numbers, one row per ShopPhoneModel, and passes the tapped row's phone string
 * to onClick. It extends the untyped base adapter, so binding receives a general holder and must
 * narrow it before calling bind. Rows are read from the adapter's own items list rather than from
 * the base class.
 */
package ua.raldara.shopapp.presentation.adapters.shops_map

import android.view.LayoutInflater
import android.view.ViewGroup

import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.ShopPhonesListItemLayoutBinding
import ua.raldara.shopapp.presentation.model.shop.ShopPhoneModel

class ShopsPhonesAdapter(
    private val items: List<ShopPhoneModel>,
    private val onClick: (String) -> Unit,
) : BaseViewBindingAdapter(items) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShopsPhonesViewHolder = ShopsPhonesViewHolder(
        ShopPhonesListItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    /**
     * The position indexes items directly, so it must lie within items' bounds.
     */
    override fun onBindViewHolder(holder: BaseBindingViewHolder<*>, position: Int) {
        // The safe cast gives null for a holder of another type, and then the row is left
        // unbound instead of throwing.
        (holder as? ShopsPhonesViewHolder)?.bind(
            data = items[position],
            position = position
        )
    }

    inner class ShopsPhonesViewHolder(
        private val binding: ShopPhonesListItemLayoutBinding
    ) : BaseBindingViewHolder.BaseTypedViewHolder<ShopPhoneModel, ShopPhonesListItemLayoutBinding>(
        binding
    ) {

        override fun bind(data: ShopPhoneModel, position: Int): Unit = with(binding) {
            with(this@ShopsPhonesAdapter) {
                phoneTitle.text = data.phone
                // The whole row is the tap target, and the callback receives the same string that
                // phoneTitle displays.
                root.onSingleClick {
                    onClick.invoke(data.phone)
                }
            }
        }
    }
}
