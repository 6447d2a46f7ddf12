/*
 * Shows a paginated list of offline orders followed by one footer row whose button asks the caller
 * to load more. getItemCount reserves the last position for the footer. getItemViewType maps that
 * position to MORE_TYPE and each other order model to ORDER_TYPE, and onCreateViewHolder and
 * onBindViewHolder dispatch on those types, passing any other type to BasePaginatedAdapter. Order
 * rows report the tapped document id through itemClickListener, while the footer only invokes
 * onLoadMoreListener; fetching and appending pages is left to the caller.
 */
package ua.raldara.shopapp.presentation.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.adapter.BasePaginatedAdapter
import ua.raldara.shopapp.core.base.adapter.BaseViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseViewHolder.BaseNotTypedViewHolder
import ua.raldara.shopapp.core.extensions.inflater
import ua.raldara.shopapp.core.extensions.visible
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.OfflineOrdersMoreBinding
import ua.raldara.shopapp.databinding.OrderItemBinding
import ua.raldara.shopapp.presentation.model.history.OfflineOrderModel
import ua.raldara.shopapp.presentation.ui.other.orders.getStatusColor
import ua.raldara.shopapp.presentation.ui.other.orders.getStatusIcon
import ua.raldara.shopapp.presentation.ui.other.orders.getStatusText
import ua.raldara.shopapp.tools.DateTool
import ua.raldara.shopapp.tools.HundredthsPriceFormat2
import ua.raldara.shopapp.tools.toPrettyPrice
import java.util.Locale

class OfflineOrdersHistoryAdapter(
    list: List<@JvmSuppressWildcards OfflineOrderModel> = emptyList(),
    private val itemClickListener: (Int) -> Unit,
    private val onLoadMoreListener: () -> Unit
) : BasePaginatedAdapter(list) {

    /**
     * One DateTool per adapter, reused by every order row to format creation dates.
     */
    private val dateTool = DateTool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            ORDER_TYPE -> OrderViewHolder(OrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            MORE_TYPE -> MoreViewHolder(
                OfflineOrdersMoreBinding.inflate(
                    parent.context.inflater, parent, false
                )
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ORDER_TYPE -> getTypedHolder<OrderViewHolder>(holder).bind(position)
            MORE_TYPE -> getTypedHolder<MoreViewHolder>(holder).bind(position)
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The footer check comes first because the last position has no list entry. With 3 orders
        // itemCount is 4, positions 0 to 2 are orders and 3 is the footer; with an empty or null
        // list, position 0 is the footer alone.
        if (position == itemCount - 1)
            return MORE_TYPE
        if (getItem<Any>(position) is OfflineOrderModel)
            return ORDER_TYPE
        return super.getItemViewType(position)
    }

    // One extra row for the "load more" footer
    override fun getItemCount(): Int {
        // A null list counts as empty, so the count is never below 1.
        return (list?.size ?: 0) + 1
    }

    private inner class OrderViewHolder(private val binding: OrderItemBinding) : BaseNotTypedViewHolder(binding.root) {
        override fun bind(position: Int) {
            // When the entry is null, bind returns and the row's views are left as they are.
            val item = getItem<Any>(position) as OfflineOrderModel? ?: return
            binding.apply {
                root.setOnClickListener {
                    // Passes the order's documentId rather than the adapter position.
                    itemClickListener.invoke(item.documentId)
                }
                orderNumber.text = "№ ${item.documentId}"
                status.setText(getStatusText(item.documentTypeNumber))
                status.backgroundTintList =
                    ColorStateList.valueOf(getStatusColor(root.context, item.documentTypeNumber))
                statusIcon.setImageResource(getStatusIcon(item.documentTypeNumber))
                date.text = dateTool.convertDateToString(
                    item.dateOfCreate,
                    DateTool.DatePattern.DD_MM_YYYY_DOT,
                    Locale.ENGLISH
                )
                grandTotal.text = item.amountPaid.toPrettyPrice(
                    binding.root.context.getString(R.string.currency_sign_uah)
                )
                // The plural is chosen by the number of item lines in the order, not by their
                // quantities.
                totalQty.text =
                    view.resources.getQuantityString(
                        R.plurals.int_products_count_plural,
                        item.items.size,
                        item.items.size
                    )
                // Bonus income and bonus spending are shown for every order, prefixed with plus
                // and minus signs.
                bonusesLayout.visible()
                bonusIncome.text = "+${item.bonus.toPrettyPrice(priceFormat = HundredthsPriceFormat2)}"
                bonusSpend.text =
                    "-${item.amountPaidByBonus.toPrettyPrice(priceFormat = HundredthsPriceFormat2)}"
            }
        }
    }

    inner class MoreViewHolder(private val binding: OfflineOrdersMoreBinding) : BaseNotTypedViewHolder(binding.root) {
        override fun bind(position: Int) {
            // The handler is attached again on each bind and only signals the caller.
            binding.listingBtn.onSingleClick {
                onLoadMoreListener()
            }
        }
    }

    companion object {
        /**
         * Any other view type falls through to the base adapter's holders.
         */
        const val ORDER_TYPE = 0
        const val MORE_TYPE = 1
    }

}
