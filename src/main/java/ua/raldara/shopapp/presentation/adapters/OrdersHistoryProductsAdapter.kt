/*
 * Shows the products of a past order as rows with image, name, unit size, quantity and total
 * price, and hands a tapped item to the click listener. The adapter keeps its list in items and
 * binds each row from items[position]. The holder builds two price styles from dimension
 * resources. It then shows either a single price or a red discounted price next to a
 * struck-through old price.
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
import ua.raldara.shopapp.presentation.model.history.OrderItemDetailsModel
import ua.raldara.shopapp.tools.MhpPriceStyle
import ua.raldara.shopapp.tools.SmallUnitsStyle
import ua.raldara.shopapp.tools.mixedUnitsFormat
import ua.raldara.shopapp.tools.toPrettyCount
import ua.raldara.shopapp.tools.toPrettyPrice

class OrdersHistoryProductsAdapter(
    val items: List<OrderItemDetailsModel>,
    private val itemClickListener: (OrderItemDetailsModel) -> Unit,
) : BaseViewBindingAdapter(items) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<out ViewBinding> {
        return OrderHistoryProductViewHolder(
            binding = OrdersHistoryProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            itemClickListener = itemClickListener
        )
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<out ViewBinding>, position: Int) {
        val viewHolder = getTypedHolder<OrderHistoryProductViewHolder>(holder)
        // Reads rows straight from the constructor's items list by position.
        viewHolder.bind(items[position], position)
    }


    private class OrderHistoryProductViewHolder(
        private val binding: OrdersHistoryProductItemBinding,
        private val itemClickListener: (OrderItemDetailsModel) -> Unit
    ) : BaseBindingViewHolder.BaseTypedViewHolder<OrderItemDetailsModel, OrdersHistoryProductItemBinding>(binding) {

        /**
         * Reads the unit text size once per holder and reuses it on every bind, since it does not
         * depend on the item.
         */
        private val unitsSize = binding.root.context.resources.getDimensionPixelSize(R.dimen.normal_12dp)
        override fun bind(data: OrderItemDetailsModel, position: Int) {
            val currency = binding.root.context.getString(R.string.currency_sign_uah)
            // The current-price style uses 13sp for its thousands size. The old-price style below
            // uses 10sp and passes false as its third argument.
            val mhpStyle = MhpPriceStyle(
                thousandsSize = binding.root.context.resources.getDimensionPixelSize(R.dimen.normal_13sp),
                currency = currency,
            )
            val smallStyle = MhpPriceStyle(
                thousandsSize = binding.root.context.resources.getDimensionPixelSize(R.dimen.normal_10sp),
                currency = currency,
                false,
            )
            binding.apply {
                name.text = data.name
                image.loadImageFromUrl(data.image, R.drawable.product_placeholder)
                units.text = data.formatUnits()
                units.isVisible = true
                quantity.text = data.quantity.toPrettyCount(units = data.weightUnit, style = SmallUnitsStyle(unitsSize, isBold = false))

                // Treats a product as discounted when base total and final price differ. A null
                // baseTotalPrice with a non-null finalPrice also differs, so the old price view is
                // shown with null text.
                val hasOldPrice = data.baseTotalPrice != data.finalPrice
                totalOldPrice.isVisible = hasOldPrice
                if (hasOldPrice) {
                    totalOldPrice.text = data.baseTotalPrice?.toPrettyPrice(style = smallStyle, currency = currency)
                    totalPrice.text = data.finalPrice.toPrettyPrice(style = mhpStyle, currency = currency)
                    // Sets the colour in both branches because holders are recycled: red for a
                    // discount, gray_900 otherwise.
                    totalPrice.setTextColor(ContextCompat.getColor(totalPrice.context, R.color.price_red_text_color))
                } else {
                    // Clears the text so a recycled row does not keep an old price.
                    totalOldPrice.text = ""
                    totalPrice.text = data.finalPrice.toPrettyPrice(style = mhpStyle, currency = currency)
                    totalPrice.setTextColor(ContextCompat.getColor(totalPrice.context, R.color.gray_900))
                }

                // Applies strike-through on every bind, whether or not the old price is visible.
                totalOldPrice.setStrikeThrough(true)

                root.setOnClickListener {
                    itemClickListener(data)
                }
            }
        }

        /**
         * An item with a decimal quantity shows a per-unit label, for example "1 kg" when
         * weightUnit is kg. Otherwise weightNet is parsed as a number and formatted. A null or
         * unparsable weightNet gives an empty string.
         */
        private fun OrderItemDetailsModel.formatUnits(): String {
            return if (stockData.isQtyDecimal)
                "1 $weightUnit"
            else weightNet?.toDoubleOrNull()?.mixedUnitsFormat() ?: ""
        }
    }
}
