/*
 * Binds variant attributes into option chips whose look depends on availability and on whether
 * each item's valueIndex matches the shared selectedOption. That field is public, so it can be set
 * from outside, and it is also filled during binding when the first available item to be bound
 * finds it still null. Taps on available chips go to onClickListener, and the adapter itself does
 * not move the selection on a tap. updateCounters copies cart quantities from stored product rows
 * onto each variant's product, matched by sku.
 */
package ua.raldara.shopapp.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseTypedViewBindingAdapter
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.data.storage.database.tables.ProductEntity
import ua.raldara.shopapp.databinding.ProductOptionItemLayoutBinding
import ua.raldara.shopapp.presentation.model.items.VariantAttribute

class ProductOptionsAdapter(
    list: List<VariantAttribute> = emptyList(),
    private val onClickListener: (VariantAttribute) -> Unit,
) : BaseTypedViewBindingAdapter<VariantAttribute, BaseBindingViewHolder<out ViewBinding>>(list) {

    /**
     * Compared by valueIndex rather than by reference, so a different object with the same
     * valueIndex still counts as selected.
     */
    var selectedOption: VariantAttribute? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseBindingViewHolder<out ViewBinding> = CategoryViewHolder(
        ProductOptionItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ),
    )

    /**
     * If getItem returns null for a position, the !! assertion throws a NullPointerException
     * instead of binding an empty chip.
     */
    override fun onBindViewHolder(holder: BaseBindingViewHolder<out ViewBinding>, position: Int) =
        getTypedHolder<CategoryViewHolder>(holder).bind(getItem(position)!!, position)

    inner class CategoryViewHolder(private val binding: ProductOptionItemLayoutBinding) :
        BaseBindingViewHolder.BaseTypedViewHolder<VariantAttribute,
            ProductOptionItemLayoutBinding>(binding) {

        override fun bind(data: VariantAttribute, position: Int) {
            binding.run {
                // The first available option becomes selected by default
                if (selectedOption == null && data.available) {
                    selectedOption = data
                }
                // Availability is checked before selection, so an unavailable item keeps the gray
                // style even if its valueIndex equals the selected one.
                if (!data.available) {
                    name.setTextColor(ContextCompat.getColor(name.context, R.color.gray_8e8_color))
                    name.setBackgroundResource(R.drawable.custom_shop_efeff4_14_radius_stroke_background)
                } else if (data.valueIndex == selectedOption?.valueIndex) {
                    name.setTextColor(ContextCompat.getColor(name.context, R.color.white))
                    name.setBackgroundResource(R.drawable.custom_shop_rectangle_141_14_radius_background)
                } else {
                    name.setTextColor(ContextCompat.getColor(name.context, R.color.gray_212_color))
                    name.setBackgroundResource(R.drawable.custom_shop_efeff4_14_radius_stroke_background)
                }
                name.text = data.label
                // Taps on unavailable chips are ignored, and only available ones reach the
                // callback.
                name.onSingleClick {
                    if (data.available) {
                        onClickListener.invoke(data)
                    }
                }
            }
        }
    }

    /**
     * Each variant that has a product gets the cartCount and cartProductId of the entity with the
     * same sku, and a null list or no match resets them to 0.0 and 0. For example, an entity with
     * cartCount 3.0 for the variant's sku gives product.cartCount 3.0. Only the data changes here,
     * and no rebind is triggered.
     */
    fun updateCounters(list: List<ProductEntity>?) {
        itemList.forEach { variant ->
            val entity = list?.find { it.sku == variant.product?.sku }

            variant.product?.let { product ->
                product.cartCount = entity?.cartCount ?: 0.0
                product.cartProductId = entity?.cartProductId ?: 0
            }
        }
    }
}
