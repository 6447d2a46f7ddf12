/*
 * Shows product attributes as label and value pairs, with whitespace trimmed from both ends of
 * each. Binding first runs the base adapter's onBindViewHolder and then fills the typed holder.
 * Each position must hold a non-null ProductAttributeModel.
 */
package ua.raldara.shopapp.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.shopapp.databinding.ProductAttributeLayoutBinding
import ua.raldara.shopapp.presentation.model.items.ProductAttributeModel

class ProductAttributesAdapter(items: List<ProductAttributeModel>) :
    BaseViewBindingAdapter(list = items) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<out ViewBinding> {
        return ProductCharacteristicsViewHolder(ProductAttributeLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<out ViewBinding>, position: Int) {
        // The base adapter's binding runs before this class's typed bind below.
        super.onBindViewHolder(holder, position)
        val typedHolder = getTypedHolder<ProductCharacteristicsViewHolder>(holder)
        val item = getItem<Any>(position)
        // The !! throws a NullPointerException if getItem returns null, and the cast throws a
        // ClassCastException for any other type. So every item in the list must be a
        // ProductAttributeModel.
        typedHolder.bind(item!! as ProductAttributeModel, position)
    }

    inner class ProductCharacteristicsViewHolder(
        private val binding: ProductAttributeLayoutBinding
    ) : BaseBindingViewHolder.BaseTypedViewHolder<ProductAttributeModel, ProductAttributeLayoutBinding>(binding) {

        override fun bind(data: ProductAttributeModel, position: Int) {
            // trim removes leading and trailing whitespace only: "  Weight " becomes "Weight",
            // while inner spaces stay.
            binding.label.text = data.title.trim()
            binding.value.text = data.value.trim()
        }
    }
}
