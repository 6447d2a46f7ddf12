/*
 * Shows payment methods as cards and lets the user pick one. The pick is held in
 * selectedPaymentMethod, and a card counts as picked when its code equals that model's code.
 * Tapping a card with a different code stores it and calls notifyDataSetChanged, so every visible
 * card is rebound and its background and check mark are redrawn. After that, onClickListener gets
 * the tapped model on every tap.
 */
package ua.raldara.shopapp.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.shopapp.core.extensions.gone
import ua.raldara.shopapp.core.extensions.visible
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.PaymentMethodCardItemBinding
import ua.raldara.shopapp.presentation.model.cart.PaymentMethodModel
import ua.raldara.shopapp.tools.loadFromUrl

class PaymentMethodCardsAdapter(
    list: List<PaymentMethodModel> = emptyList(),
    private val onClickListener: (PaymentMethodModel) -> Unit,
) : BaseViewBindingAdapter(
    list = list
) {
    /**
     * The current pick, set from outside or by a tap in bind. Cards are matched to it by code, not
     * by object identity, so an equal-coded copy in a new list still shows as picked.
     */
    var selectedPaymentMethod: PaymentMethodModel? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseBindingViewHolder<out ViewBinding> {
        return DeliveryMethodCardViewHolder(PaymentMethodCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<out ViewBinding>, position: Int) {
        // getItem returns a nullable value that is cast to PaymentMethodModel?. On null, nothing
        // is bound and the holder keeps whatever it showed before.
        val item = getItem(position) as PaymentMethodModel?
        item?.let {
            val typedHolder = getTypedHolder<DeliveryMethodCardViewHolder>(holder)
            typedHolder.bind(it, position)
        }
    }

    inner class DeliveryMethodCardViewHolder(
        private val binding: PaymentMethodCardItemBinding,
    ) : BaseBindingViewHolder.BaseTypedViewHolder<PaymentMethodModel, PaymentMethodCardItemBinding>(
        binding
    ) {
        override fun bind(data: PaymentMethodModel, position: Int) {
            with(binding) {
                title.text = data.title
                description.text = data.tooltip
                icon.loadFromUrl(data.icon ?: "")
                // The click handler is set again on each bind because holders are recycled. Each
                // handler captures the model it was bound with, not the first one shown in that
                // view.
                root.onSingleClick {
                    // A full refresh runs only when the pick changes. For example, with A picked,
                    // tapping B sets B and rebinds all rows, so A loses its highlight and B gains
                    // it. Tapping A again skips the refresh.
                    if (data.code != selectedPaymentMethod?.code) {
                        selectedPaymentMethod = data
                        notifyDataSetChanged()
                    }
                    // Runs on every tap, including a repeat tap on the card that is already
                    // picked.
                    onClickListener(data)
                }
                // Both branches set the background and the check mark, so a recycled view never
                // keeps the look of the row it showed before.
                if (data.code == selectedPaymentMethod?.code) {
                    root.background = ContextCompat.getDrawable(
                        root.context, R.drawable.custom_shop_efeff4_16_radius_background
                    )
                    checkedIcon.visible()
                } else {
                    root.background = ContextCompat.getDrawable(
                        root.context, R.drawable.custom_shop_efeff4_16_stroke_radius_background
                    )
                    checkedIcon.gone()
                }
            }
        }
    }
}
