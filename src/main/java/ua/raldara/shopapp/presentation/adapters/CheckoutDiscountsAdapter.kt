/*
 * Shows the discounts applied at checkout, one row per DiscountsModel, with each row holding the
 * discount's label and its amount prefixed by a minus sign.
 */
package ua.raldara.shopapp.presentation.adapters

import android.view.ViewGroup
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseTypedViewBindingAdapter
import ua.raldara.shopapp.core.extensions.inflater
import ua.raldara.shopapp.databinding.CheckoutDiscountItemBinding
import ua.raldara.shopapp.presentation.model.cart.DiscountsModel
import ua.raldara.shopapp.tools.toPrettyPrice

class CheckoutDiscountsAdapter(items: List<DiscountsModel>) :
    BaseTypedViewBindingAdapter<DiscountsModel, CheckoutDiscountsAdapter.CheckoutDiscountVH>(items) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckoutDiscountVH =
        CheckoutDiscountVH(
            CheckoutDiscountItemBinding.inflate(parent.context.inflater, parent, false)
        )

    override fun onBindViewHolder(holder: CheckoutDiscountVH, position: Int) {
        // Reads from the list kept by the base adapter, so the position must be within that list.
        holder.bind(getList()[position], position)
    }

    inner class CheckoutDiscountVH(private val binding: CheckoutDiscountItemBinding) :
        BaseBindingViewHolder.BaseTypedViewHolder<DiscountsModel, CheckoutDiscountItemBinding>(binding) {
        override fun bind(data: DiscountsModel, position: Int) {
            binding.discountName.text = data.label
            // When the amount has a value, it is formatted by toPrettyPrice with the amount's own
            // currency and then prefixed with "-", so the discount reads as a subtraction.
            binding.discount.text = "-"+data.amount?.value?.let {
                it.toPrettyPrice(data.amount.currency)
            }
        }
    }
}
