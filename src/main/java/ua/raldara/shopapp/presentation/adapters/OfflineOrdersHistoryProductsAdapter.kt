/*
 * Lists the products of one offline order, and each row shows the name, image, quantity with its
 * weight unit and the line total. The adapter binds entries by position from the items list it was
 * given, and each holder reports a tap by passing the whole OfflineItemModel to itemClickListener.
 * Prices compare the amount after discounts with the amount before them. They switch between a
 * struck-through old price with a red total and a single gray total.
 */
package ua.raldara.shopapp.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.shopapp.core.extensions.loadImageFromUrl
import ua.raldara.shopapp.core.extensions.setStrikeThrough
import ua.raldara.shopapp.databinding.OrdersHistoryProductItemBinding
import ua.raldara.shopapp.presentation.model.history.OfflineItemModel
import ua.raldara.shopapp.tools.MhpPriceStyle
import ua.raldara.shopapp.tools.SmallUnitsStyle
import ua.raldara.shopapp.tools.toPrettyCount
import ua.raldara.shopapp.tools.toPrettyPrice

class OfflineOrdersHistoryProductsAdapter(
    val items: List<@JvmSuppressWildcards OfflineItemModel>,
    private val itemClickListener: (OfflineItemModel) -> Unit
) : BaseViewBindingAdapter(items) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<out ViewBinding> {
        return OrderHistoryProductViewHolder(
            OrdersHistoryProductItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), itemClickListener
        )
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<out ViewBinding>, position: Int) {
        // Reads the entry from the constructor's items list by position.
        getTypedHolder<OrderHistoryProductViewHolder>(holder).bind(items[position], position)
    }

    private class OrderHistoryProductViewHolder(
        private val binding: OrdersHistoryProductItemBinding,
        private val itemClickListener: (OfflineItemModel) -> Unit,
    ) : BaseBindingViewHolder.BaseTypedViewHolder<OfflineItemModel, OrdersHistoryProductItemBinding>(binding) {

        /**
         * Resolved once per holder and reused as the units text size on every bind.
         */
        private val unitsSize = binding.root.context.resources.getDimensionPixelSize(R.dimen.normal_12dp)

        override fun bind(data: OfflineItemModel, position: Int) {
            binding.apply {
                val currency = root.context.getString(R.string.currency_sign_uah)
                // Both styles are rebuilt on each bind; the total uses the 13sp size and the old
                // price the smaller 10sp size.
                val mainPriceStyle =
                    MhpPriceStyle(root.context.resources.getDimensionPixelSize(R.dimen.normal_13sp), currency)
                val oldPriceStyle =
                    MhpPriceStyle(root.context.resources.getDimensionPixelSize(R.dimen.normal_10sp), currency, false)
                root.setOnClickListener { itemClickListener(data) }
                name.text = data.name
                image.loadImageFromUrl(data.image, R.drawable.product_placeholder)
                // The unit label is filled but kept hidden; the unit is shown inside the quantity
                // text instead.
                units.text = "1 " + data.weightUnit
                units.isVisible = false
                quantity.text = data.quantity.toDouble().toPrettyCount(
                    3,
                    units = data.weightUnit,
                    style = SmallUnitsStyle(unitsSize, isBold = false),
                )
                // Example: saleAmount 80 with saleAmountBeforeDiscounts 100 shows 100 struck
                // through beside a red 80, while equal amounts hide the old price and show one
                // gray total.
                totalOldPrice.isVisible =
                    data.saleAmount != data.saleAmountBeforeDiscounts

                if (data.saleAmount != data.saleAmountBeforeDiscounts) {
                    totalOldPrice.text = data.saleAmountBeforeDiscounts.toPrettyPrice(
                        currency, style = oldPriceStyle
                    )
                    totalPrice.text =
                        data.saleAmount.toPrettyPrice(currency, style = mainPriceStyle)
                    totalPrice.setTextColor(ContextCompat.getColor(totalPrice.context, R.color.price_red_text_color))
                } else {
                    // Rows are recycled, so the old price text and the total color are reset here;
                    // otherwise a previous discounted item's red color and old price would carry
                    // over.
                    totalOldPrice.text = ""
                    totalPrice.text =
                        data.saleAmountBeforeDiscounts.toPrettyPrice(currency, style = mainPriceStyle)
                    totalPrice.setTextColor(ContextCompat.getColor(totalPrice.context, R.color.gray_900))
                }
                // Set on every bind, whether or not the old price is visible.
                totalOldPrice.setStrikeThrough(true)
            }
        }
    }
}
