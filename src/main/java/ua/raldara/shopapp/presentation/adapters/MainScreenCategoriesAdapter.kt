/*
 * Binds category cards: each row loads its image with Glide over a tinted placeholder, shows the
 * name and reports taps through onItemClickListener. When selectable, the adapter keeps a single
 * selected position, marked by card stroke and activated state. A tap moves that position and
 * rebinds every row so the old mark clears. Lists built without selectable draw every card with no
 * stroke.
 */
package ua.raldara.shopapp.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.shopapp.databinding.CategoryLayoutBinding
import ua.raldara.shopapp.presentation.model.categories.CategoryModel
import ua.raldara.shopapp.tools.placeholder

class MainScreenCategoriesAdapter(
    private val items: List<CategoryModel>,
    private val selectable: Boolean = false,
    private val onItemClickListener: (data: CategoryModel) -> Unit
) : BaseViewBindingAdapter(items) {
    /**
     * Starts at 0, so in selectable mode the first card is marked before any tap.
     */
    private var selectedIndex = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<out ViewBinding> {
        val binding = CategoryLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryAdapter(binding)
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<out ViewBinding>, position: Int) {
        (getTypedHolder<CategoryAdapter>(holder)).bind(items[position], position)
    }

    inner class CategoryAdapter(private val binding: CategoryLayoutBinding) :
        BaseBindingViewHolder.BaseTypedViewHolder<CategoryModel, CategoryLayoutBinding>(binding) {

        override fun bind(data: CategoryModel, position: Int) {
            binding.image.scaleType = ImageView.ScaleType.CENTER
            // If the placeholder drawable doesn't resolve, apply is skipped and no image load
            // starts.
            binding.root.context.getDrawable(R.drawable.category_placeholder)?.apply {
                setTint(binding.root.context.getColor(R.color.gray_ramp_darkest_light))
                Glide.with(binding.root)
                    .load(data.mobileImage)
                    .placeholder(this, binding.image)
                    .into(binding.image)
            }

            binding.title.text = data.name
            binding.root.setOnClickListener {
                onItemClickListener.invoke(data)
                // The listener runs before the index moves; notifyDataSetChanged then rebinds all
                // rows.
                selectedIndex = position
                notifyDataSetChanged()
            }
            if(selectable) {
                // With selectedIndex 2, row 2 gets the normal_1dp stroke and is activated; other
                // rows get 0.
                binding.card.strokeWidth = if(position == selectedIndex)
                    binding.root.resources.getDimensionPixelSize(R.dimen.normal_1dp) else 0
                binding.card.isActivated = position == selectedIndex
            }
            else{
                binding.card.strokeWidth = 0
            }

        }

    }
}
