/*
 * Shows shipping methods as selectable cards and tracks one selected method by its methodCode.
 * Tapping a card whose code differs from the current selection stores it, redraws every card and
 * then passes it to the callback, while tapping the already selected card does nothing. On bind,
 * each card's code is compared with the selection: a match gets the filled background and check
 * icon, and any other card gets the outlined background with no icon. The price shows as a
 * formatted amount, or as a free label when it is zero or missing.
 */
package ua.raldara.shopapp.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import java.math.BigDecimal
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.shopapp.core.extensions.gone
import ua.raldara.shopapp.core.extensions.visible
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.DeliveryMethodCardItemBinding
import ua.raldara.shopapp.presentation.model.cart.ShippingMethodModel
import ua.raldara.shopapp.tools.toPrettyPrice

class DeliveryMethodCardsAdapter(
  list: List<ShippingMethodModel> = listOf(),
  private val onClickListener: (ShippingMethodModel) -> Unit,
) : BaseViewBindingAdapter(list) {

  /**
   * This can be set from outside to preselect a card. Only methodCode is compared, so a different
   * object with the same code counts as selected.
   */
  var selectedShippingMethod: ShippingMethodModel? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<out ViewBinding> {
    val binding = DeliveryMethodCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return DeliveryMethodCardViewHolder(binding)
  }

  override fun onBindViewHolder(holder: BaseBindingViewHolder<out ViewBinding>, position: Int) {
    getItem<ShippingMethodModel>(position)?.let { model -> getTypedHolder<DeliveryMethodCardViewHolder>(holder)?.bind(model, position) }
  }

  inner class DeliveryMethodCardViewHolder(
    private val binding: DeliveryMethodCardItemBinding
  ) : BaseBindingViewHolder.BaseTypedViewHolder<ShippingMethodModel, DeliveryMethodCardItemBinding>(binding) {

    override fun bind(data: ShippingMethodModel, position: Int) {
      binding.run {
        // Falls back to carrierTitle when methodTitle is null, empty or whitespace.
        title.text = if (data.methodTitle.isNullOrBlank()) data.carrierTitle else data.methodTitle
        description.text = data.tooltip
        Glide.with(icon).load(data.icon).into(icon)
        root.onSingleClick {
          // The full redraw is needed so the card selected before also loses its highlight, not
          // just the tapped one.
          if (data.methodCode != selectedShippingMethod?.methodCode) {
            selectedShippingMethod = data
            notifyDataSetChanged()
            onClickListener(data)
          }
        }
        if (data.methodCode == selectedShippingMethod?.methodCode) {
          root.background = ContextCompat.getDrawable(root.context, R.drawable.custom_shop_efeff4_16_radius_background)
          checkedIcon.visible()
        } else {
          root.background = ContextCompat.getDrawable(root.context, R.drawable.custom_shop_efeff4_16_stroke_radius_background)
          checkedIcon.gone()
        }

        // A missing amount counts as zero. compareTo is used because BigDecimal equals also checks
        // scale: 0.00 is not equal to ZERO, but compareTo gives 0, so 0.00 still shows the free
        // label.
        val price = data.amount?.value ?: BigDecimal.ZERO
        if (price.compareTo(BigDecimal.ZERO) == 0) {
          this.price.text = this.price.resources.getString(R.string.free_text_label)
        } else {
          // A non-zero price is formatted with the amount's currency, which may be null.
          this.price.text = price.toPrettyPrice(data.amount?.currency)
        }
      }
    }
  }
}
