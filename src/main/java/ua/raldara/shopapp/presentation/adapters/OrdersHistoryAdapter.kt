/*
 * Lists past orders in a paginated RecyclerView and reports a tap on an order with its increment
 * id. getItemViewType gives every OrderModel item ORDER_TYPE, and onCreateViewHolder and
 * onBindViewHolder build and fill an order row for that type. Any other type goes back to
 * BasePaginatedAdapter. The order row takes its number, status colour and icon, creation date,
 * grand total, product count and bonus amounts from the model.
 */
package ua.raldara.shopapp.presentation.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.adapter.BasePaginatedAdapter
import ua.raldara.shopapp.core.base.adapter.BaseViewHolder
import ua.raldara.shopapp.core.extensions.visible
import ua.raldara.shopapp.databinding.OrderItemBinding
import ua.raldara.shopapp.presentation.model.history.OrderModel
import ua.raldara.shopapp.presentation.ui.other.orders.getStatusColor
import ua.raldara.shopapp.presentation.ui.other.orders.getStatusIcon
import ua.raldara.shopapp.tools.DateTool
import ua.raldara.shopapp.tools.HundredthsPriceFormat2
import ua.raldara.shopapp.tools.toPrettyPrice

import java.util.Locale

class OrdersHistoryAdapter(
    list: List<OrderModel> = emptyList(),
    private val itemClickListener: (String) -> Unit,
) : BasePaginatedAdapter(list) {
    /**
     * One DateTool serves the whole adapter and is reused by every bound row.
     */
    private val dateTool = DateTool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            ORDER_TYPE -> {
                val binding = OrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                OrderViewHolder(binding)
            }
            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Checks the type again, so a position that is not an order goes to the base class and is
        // never cast to OrderViewHolder.
        if (getItemViewType(position) == ORDER_TYPE)
            getTypedHolder<OrderViewHolder>(holder).bind(position)
        else super.onBindViewHolder(holder, position)
    }

    override fun getItemViewType(position: Int): Int {
        // A non-order item gets the base type. It is kept apart from orders only while that type
        // differs from 0.
        return if (getItem<Any>(position) is OrderModel)
            ORDER_TYPE
        else super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so the adapter shows zero rows.
        return list?.size ?: 0
    }

    private inner class OrderViewHolder(
        private val binding: OrderItemBinding,
    ) : BaseViewHolder.BaseNotTypedViewHolder(binding.root) {
        override fun bind(position: Int) {
            (getItem(position) as OrderModel?)?.let { orderModel ->
                binding.apply {
                    // Sets the handler on every bind, so a recycled row reports the id of the
                    // order it now shows.
                    root.setOnClickListener { itemClickListener(orderModel.incrementId) }
                    orderNumber.text = "№ ${orderModel.incrementId}"
                    status.text = orderModel.status

                    // Tints the badge background through backgroundTintList, so its shape stays
                    // and only the colour follows the status.
                    status.backgroundTintList = ColorStateList.valueOf(
                        orderModel.getStatusColor(root.context)
                    )
                    statusIcon.setImageResource(orderModel.getStatusIcon())
                    // Formats dates with Locale.ENGLISH and the DD_MM_YYYY_DOT pattern.
                    date.text =
                        dateTool.convertDateToString(orderModel.createdAt, DateTool.DatePattern.DD_MM_YYYY_DOT, Locale.ENGLISH)
                    grandTotal.text = orderModel.grandTotal.toPrettyPrice(currency = root.context.getString(R.string.currency_sign_uah))
                    // The item count both picks the plural form and fills the format argument; for
                    // example, 3 items pass 3 twice.
                    totalQty.text =
                        view.resources.getQuantityString(R.plurals.int_products_count_plural, orderModel.items.size, orderModel.items.size)
                    // Makes the bonus block visible on every bind. Spent bonuses get a minus sign
                    // and earned ones a plus sign.
                    bonusesLayout.visible()
                    bonusSpend.text = "-${ orderModel.appliedBonusAmount.toPrettyPrice(priceFormat = HundredthsPriceFormat2) }"
                    bonusIncome.text = "+${ orderModel.bonusSum.toPrettyPrice(priceFormat = HundredthsPriceFormat2) }"
                }

            }
        }

    }

    companion object {
        const val ORDER_TYPE = 0
    }
}
